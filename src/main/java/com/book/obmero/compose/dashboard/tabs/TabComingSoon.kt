/*
 * Draws the dashboard's coming-soon tab from a DashBoardState, showing a paged book list, an
 * empty-section message or an error text. TabComingSoon chooses which one to show. The list hands
 * paging to BooksContent through isLoadingMore and onLoadMore, and draws each entry with
 * ComingSoonBookItem. Each row stacks the title, the author with rating, the summary and the tags.
 */
package com.book.obmero.compose.dashboard.tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.book.obmero.R
import com.book.obmero.compose.dashboard.Author
import com.book.obmero.compose.dashboard.BookTags
import com.book.obmero.compose.dashboard.BooksContent
import com.book.obmero.presentation.states.DashBoardState
import com.book.obmero.theme.darkGrey
import com.book.obmero.theme.mint
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle
import com.obmero.data.model.models.BookDomain

@Composable
fun TabComingSoon(
    state: DashBoardState,
    modifier: Modifier = Modifier,
    onLoadMore: () -> Unit
) {
    // The branches are tested in order, so success wins over an error. If isSuccess is false and
    // error is null, for example while loading, nothing is drawn at all.
    if (state.isSuccess && state.comingSoon.isNotEmpty()) {
        // Rows are given an empty callback, so tapping a coming-soon book has no effect from this
        // tab.
        BooksContent(state.comingSoon, state.isLoadingMore, onLoadMore, { book ->
            ComingSoonBookItem(book = book, callback = {})
        })
    } else if (state.isSuccess && state.comingSoon.isEmpty()) {
        Column(
            modifier = modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The fixed 56dp gap places the empty message near the top rather than centring it,
            // unlike the error branch below.
            Spacer(modifier = Modifier.size(56.dp))
            Text(
                text = stringResource(R.string.library_empty_section),
                color = primaryBlack,
                textAlign = TextAlign.Center,
                style = TextStyle.h5
            )
        }
    } else if (state.error != null) {
        // fillMaxSize with centre alignment puts the error text in the middle of all the space the
        // caller gives it.
        Box(
            modifier = modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(text = state.error, color = mint)
        }
    }
}

@Composable
fun ComingSoonBookItem(
    book: BookDomain,
    modifier: Modifier = Modifier,
    callback: (BookDomain) -> Unit,
) {
    // The caller's modifier comes first in the chain, so whatever it sets is applied before the
    // full width, top padding and click handling added here.
    Row(
        modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .wrapContentHeight()
            .clickable(
                onClick = { callback.invoke(book) }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .padding(start = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier
                    .padding(top = 4.dp),
                text = book.title.toString(),
                color = primaryBlack,
                style = TextStyle.h6,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The rating appears only through Author, so a book without an author shows no rating
            // either.
            book.author?.let { Author(it, "${book.rating}") }
            // The summary is limited to five lines with an ellipsis, and the tighter 15sp line
            // height keeps the row compact.
            book.summary?.let {
                Text(
                    text = it,
                    color = darkGrey,
                    style = TextStyle.b4.copy(lineHeight = 15.sp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 5
                )
            }
            // Tags are always passed on, even when the author and summary are missing.
            BookTags(tags = book.tags)
        }
    }

}
