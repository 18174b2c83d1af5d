/*
 * Shows an endlessly scrolling list of books, with a divider under each row and a footer that
 * holds a spinner while more items load. A flag derived from the list's scroll state starts an
 * effect that asks the caller for more, and the caller is expected to flip isLoadingMore and pass
 * a longer items list back in.
 */
package com.book.obmero.compose.dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.book.obmero.model.BookItem
import com.book.obmero.theme.leaf
import com.book.obmero.theme.lightGrey
import com.book.obmero.util.reachedBottom
import com.obmero.data.model.models.BookDomain

import kotlinx.collections.immutable.ImmutableList

@Composable
fun BooksContent(
    items: ImmutableList<BookItem>,
    isLoadingMore: Boolean,
    onLoadMore: () -> Unit,
    itemContent: @Composable (BookDomain) -> Unit,
    modifier: Modifier = Modifier
) {
    val state = rememberLazyListState()
    // Wrapping reachedBottom in derivedStateOf means readers react only when the boolean flips,
    // not on every scroll offset change.
    val isAtBottom by remember {
        derivedStateOf { state.reachedBottom() }
    }

    // Keyed on isAtBottom alone, so onLoadMore fires at most once each time the flag turns true,
    // and is skipped if a load is already running.
    LaunchedEffect(isAtBottom) {
        if (isAtBottom && !isLoadingMore) {
            onLoadMore()
        }
    }

    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = state
    ) {
        // Keys by id keep each row's state attached to its book when pages are appended; duplicate
        // ids make LazyColumn throw.
        items(items.size, key = { index -> items[index].id }) { index ->
            val item = items[index]
            itemContent(item.bookDomain)
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 18.dp, end = 16.dp).height(0.5.dp),
                color = lightGrey
            )
        }
        item {
            // Box overlaps its children rather than stacking them, so the footer's height comes
            // from the 78dp minimum, not from the two spacers.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(78.dp),
                contentAlignment = Alignment.Center
            ) {
                Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))
                if (isLoadingMore)
                    CircularProgressIndicator(
                        modifier = Modifier.size(32.dp).align(Alignment.Center),
                        color = leaf,
                        strokeWidth = 3.dp,
                        trackColor = lightGrey
                    )
                Spacer(modifier = Modifier.fillMaxWidth().height(24.dp))
            }
        }
    }
}
