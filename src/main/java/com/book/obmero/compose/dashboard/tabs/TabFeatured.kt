/*
 * Displays the featured books from a DashBoardState as a paged list, or a centered error message
 * instead. When neither branch applies, such as before success or on a successful but empty list
 * with no error, nothing is drawn.
 */
package com.book.obmero.compose.dashboard.tabs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.book.obmero.compose.dashboard.BookItem
import com.book.obmero.compose.dashboard.BooksContent
import com.book.obmero.presentation.states.DashBoardState
import com.book.obmero.theme.mint
import com.obmero.data.model.models.BookDomain

@Composable
fun TabFeatured(
    state: DashBoardState,
    modifier: Modifier = Modifier,
    callBack: (BookDomain) -> Unit,
    onLoadMore: () -> Unit
) {
    // The list branch is tested first, so a state that has featured items and an error at once
    // still shows the list.
    if (state.isSuccess && state.featuredItems.isNotEmpty()) {
        BooksContent(
            items = state.featuredItems,
            isLoadingMore = state.isLoadingMore,
            onLoadMore = onLoadMore,
            itemContent = { book ->
                BookItem(
                    book = book,
                    callback = callBack
                )
            }
        )
    }
    // Error state
    else if (state.error != null) {
        // The caller's modifier is applied only to this error box; BooksContent is not given it.
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(text = state.error, color = mint)
        }
    }
}
