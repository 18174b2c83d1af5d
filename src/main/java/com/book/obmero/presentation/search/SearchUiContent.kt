/*
 * Draws the search screen as a vertical stack of a title, a text field bound to the input text,
 * and one lower area chosen from the search state. Each edit in the field is sent to the view
 * model. The lower area shows the found books for ShowBooks, an empty animation for ShowNoBooks,
 * and the genre list for any other state.
 */
package com.book.obmero.presentation.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.book.obmero.R
import com.book.obmero.compose.common.EmptyAnimation
import com.book.obmero.compose.dashboard.BookItem
import com.book.obmero.compose.dashboard.BooksContent
import com.book.obmero.compose.search.SearchEdt
import com.book.obmero.compose.search.SearchGenres
import com.book.obmero.compose.search.SearchTitle
import com.book.obmero.model.SearchSealed
import com.book.obmero.util.hideKeyboard
import com.obmero.data.model.models.GenreDto
import kotlinx.collections.immutable.ImmutableList

@Composable
fun SearchUiContent(
    inputText: State<String>,
    uiState: State<SearchSealed>,
    genres: ImmutableList<GenreDto>,
    viewModel: SearchViewModel,
    fragment: SearchFragment
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SearchTitle()

        Spacer(Modifier.padding(dimensionResource(R.dimen.padding_half)))

        // The field displays inputText.value and sends every edit back through updateInputText, so
        // the shown text comes only from the view model's state.
        SearchEdt(
            inputValue = inputText.value,
            search = { text -> viewModel.updateInputText(text) }
        )

        Spacer(Modifier.padding(dimensionResource(R.dimen.padding_half)))

        if (uiState.value is SearchSealed.ShowBooks) {
            // The explicit cast is needed because uiState.value is a State getter, which the
            // is-check above cannot smart-cast.
            val searchUiState = uiState.value as SearchSealed.ShowBooks
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // onLoadMore is empty, so reaching the end of the list loads nothing further.
                BooksContent(
                    searchUiState.list,
                    false,
                    onLoadMore = {},
                    itemContent = { BookItem(
                        book = it,
                        callback = {
                            // Close the soft keyboard before leaving the search screen
                            fragment.requireActivity().hideKeyboard()
                            viewModel.openBookScreen(it)
                        })
                    },
                )
            }
        } else if (uiState.value is SearchSealed.ShowNoBooks) {
            EmptyAnimation()
        } else {
            // Fallback for every state other than the two result states; tapping a genre passes it
            // to navigateTo.
            SearchGenres(genres) { viewModel.navigateTo(it) }
        }
    }
}
