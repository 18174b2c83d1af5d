/*
 * Shows the books found for a genre search, or an empty state when there are none. The incoming
 * books are handed to swapList together with a remembered snapshot list, and that list's emptiness
 * picks the branch. A non-empty list renders BooksContent with the genre search action and item
 * content. An empty list removes four of the fragment's bound views and shows a looping Lottie
 * animation above a centred message.
 */
package com.book.obmero.presentation.searchgenre

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.book.obmero.R
import com.book.obmero.compose.dashboard.BooksContent
import com.book.obmero.model.BookItem
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle
import com.book.obmero.util.remove
import com.book.obmero.util.swapList
import kotlinx.collections.immutable.toImmutableList

@Composable
internal fun SearchGenreBooksContent(
    books: List<BookItem>,
    fragment: SearchGenreFragment
) {
    // Loaded before the branch so the composition request is remembered whichever branch is shown;
    // its value is null until loading finishes, and the animation draws nothing until then.
    val composition: LottieCompositionResult = rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.empty_library
        )
    )

    // remember keeps the same state list across recompositions, so reading it below subscribes
    // this composable to its changes.
    val list = remember { mutableStateListOf<BookItem>() }
    // Runs on every recomposition, before the emptiness check reads the list.
    swapList(list, books)

    if (list.isNotEmpty()) {
        Column(
            modifier = Modifier.padding(bottom = 16.dp)
        ) {
            // Receives the books parameter converted to an immutable list, not the remembered
            // state list.
            BooksContent(
                books.toImmutableList(),
                false,
                SearchGenreBooksAction,
                SearchGenreBooksItemContent(fragment)
            )
        }
    } else {
        // No books for this genre: hide the filter controls and show the empty state
        remove(fragment.binding.genreReadsTv)
        remove(fragment.binding.genreLengthTv)
        remove(fragment.binding.genreAddedTv)
        remove(fragment.binding.searchGenreEdt)
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Gives the animation 55% of the available height, leaving the rest for the message
            // below.
            Box(
                modifier = Modifier
                    .fillMaxHeight(0.55f),
                contentAlignment = Alignment.Center
            ) {
                // Loops endlessly for as long as the empty state stays on screen.
                LottieAnimation(
                    composition = composition.value,
                    modifier = Modifier.wrapContentHeight(),
                    iterations = LottieConstants.IterateForever
                )
            }
            Text(
                text = stringResource(R.string.search_empty_screen),
                style = TextStyle.h4,
                color = primaryBlack,
                textAlign = TextAlign.Center,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
        }

    }

}
