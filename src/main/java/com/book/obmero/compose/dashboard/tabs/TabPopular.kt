/*
 * Chooses what the popular tab shows from the dashboard state: a paged book list when loading
 * succeeded with popular items, otherwise the state's error text centered in mint.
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
fun TabPopular(state: DashBoardState, modifier: Modifier = Modifier, callBack: (BookDomain) -> Unit, onLoadMore: () -> Unit) {
    // Branches are tried in order, so success with items wins over any error; success with an
    // empty list and no error draws nothing.
    when {
        state.isSuccess && state.popularItems.isNotEmpty() -> {
            // Each book row reports taps through callBack.
            BooksContent(
                items = state.popularItems,
                isLoadingMore = state.isLoadingMore,
                onLoadMore = onLoadMore,
                itemContent = {
                    BookItem(book = it, callback = callBack)
                })
        }

        state.error != null -> Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(text = state.error, color = mint)
        }
    }
}
