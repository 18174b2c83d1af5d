/*
 * Mirrors the featured tab but is fed from latestItems. Rows are rendered by BookItem and report
 * taps through callBack, and paging requests go out through onLoadMore.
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
fun TabLatest(
    state: DashBoardState,
    modifier: Modifier = Modifier,
    callBack: (BookDomain) -> Unit,
    onLoadMore: () -> Unit
) {
    if (state.isSuccess && state.latestItems.isNotEmpty()) {
        // Reads the same isLoadingMore field as the featured tab rather than a flag specific to
        // this list.
        BooksContent(
            items = state.latestItems,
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
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Reached, for example, when isSuccess is true but latestItems is empty while error is
            // non-null.
            Text(text = state.error, color = mint)
        }
    }
}
