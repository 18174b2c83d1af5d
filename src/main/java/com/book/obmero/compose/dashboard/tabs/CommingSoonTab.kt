/*
 * Renders the coming-soon tab of the dashboard from a DashBoardState. A successful state with a
 * non-empty coming-soon list becomes a scrolling list. A state carrying an error becomes centred
 * error text. DisplayComingSoonItems walks the sealed rows and draws either a banner ad or a book
 * row, each followed by a divider. ComingSoonBookItem lays out one book's title, its author with
 * the rating, its summary and its tags.
 */
package com.book.obmero.compose.dashboard.tabs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.book.obmero.compose.common.LoadBanner
import com.book.obmero.compose.dashboard.Author
import com.book.obmero.compose.dashboard.BookTags
import com.book.obmero.model.RowItemSealed
import com.book.obmero.presentation.states.DashBoardState
import com.book.obmero.theme.darkGrey
import com.book.obmero.theme.lightGrey
import com.book.obmero.theme.mint
import com.book.obmero.theme.primaryBlack
import com.book.obmero.theme.style.TextStyle
import com.obmero.data.model.models.BookDto

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

@Composable
fun ComingSoonTab(state: DashBoardState, modifier: Modifier = Modifier) {
    // The when has no else branch, so the tab draws nothing in two cases: a successful state with
    // an empty list and no error, or a state that is neither successful nor in error. A
    // successful, non-empty state shows its list even if an error is also set.
    when {
        state.isSuccess() && state.comingSoon.isNotEmpty() ->
            DisplayComingSoonItems(
                itemsSealed = state.comingSoon.toPersistentList()
            )

        state.error != null -> Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(text = state.error!!, color = mint)
        }
    }
}

@Composable
fun DisplayComingSoonItems(itemsSealed: ImmutableList<RowItemSealed>, modifier: Modifier = Modifier) {
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp)
        ,
    ) {
        // Each row's id is used as its LazyColumn key, and Compose rejects duplicate keys. So ad
        // rows and book rows must have ids that are distinct across the whole list.
        items(
            count = itemsSealed.size,
            key = { itemsSealed[it].id }) { pos ->
            when (val sealed = itemsSealed[pos]) {
                is RowItemSealed.BannerAdView -> LoadBanner(sealed.adView)
                is RowItemSealed.Book -> ComingSoonBookItem(
                    book = sealed.bookDto,

                    callback = {})
            }
            // A divider follows every row, ad rows and the last row included. It is inset 16dp on
            // each side and sits 18dp below the row's content.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 18.dp, end = 16.dp)
                    .height(0.5.dp),
                color = lightGrey
            )
        }
    }
}

@Composable
fun ComingSoonBookItem(
    book: BookDto,
    modifier: Modifier = Modifier,
    callback: (BookDto) -> Unit
) {
    // The book is remembered keyed on itself, so this call site shows the new book whenever a
    // later recomposition passes another one. The click handler uses the current book
    // as well.
    val stableBook = remember(book) { book }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .wrapContentHeight()
            .clickable { callback(book) },
    ) {
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
        ) {
            // A title longer than one line is cut off with an ellipsis. The title goes through
            // toString, so it does not have to be a String already.
            Text(
                text = stableBook.title.toString(),
                modifier = Modifier.padding(
                    top = 4.dp
                ),
                color = primaryBlack,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle.h6
            )
            // The author line appears only when an author is present. The rating is passed along
            // as its string form.
            stableBook.author?.let { Author(it, stableBook.rating.toString()) }
            // A null summary leaves no gap. A long summary is clipped to five lines, with a
            // tighter 15sp line height.
            stableBook.summary?.let {
                Text(
                    text = it,
                    color = darkGrey,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 5,
                    style = TextStyle.b4.copy(
                        lineHeight = 15.sp,
                    ),
                )
            }
            BookTags(tags = stableBook.tags)
        }
    }
}
