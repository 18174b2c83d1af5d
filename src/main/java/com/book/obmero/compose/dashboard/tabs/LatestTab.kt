/*
 * Renders the dashboard's latest-items tab from a DashBoardState, choosing between a scrolling
 * list of rows and a centered error message. DisplayLatestItems draws each row as either a banner
 * ad or a book entry, which forwards taps through the callback, and puts a divider under every
 * row.
 */
package com.book.obmero.compose.dashboard.tabs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.book.obmero.compose.common.LoadBanner
import com.book.obmero.compose.dashboard.BookItem
import com.book.obmero.model.RowItemSealed
import com.book.obmero.presentation.states.DashBoardState
import com.book.obmero.theme.lightGrey
import com.book.obmero.theme.mint
import com.obmero.data.model.models.BookDto

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList

@Composable
fun LatestTab(
    state: DashBoardState,
    modifier: Modifier = Modifier,
    callBack: (BookDto) -> Unit
) {
    // The list wins even if an error is also set; when the state is not a success, or has no
    // items, and error is null, nothing is composed.
    if (state.isSuccess() && state.latestItems.isNotEmpty()) {
        // The tab's modifier is not passed here, so it only affects the error box.
        DisplayLatestItems(state.latestItems.toPersistentList(),callBack)
    } else if (state.error != null) {
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(text = state.error, color = mint)
        }
    }
}

@Composable
fun DisplayLatestItems(
    itemsSealed: ImmutableList<RowItemSealed>,
    callBack: (BookDto) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(modifier.fillMaxWidth()) {
        // Keys come from each row's id, so ids must be unique within the list or LazyColumn fails
        // at runtime.
        items(count = itemsSealed.size, key = { itemsSealed[it].id }) { index ->
            when (val row = itemsSealed[index]) {
                is RowItemSealed.BannerAdView -> LoadBanner(banner = row.adView)
                is RowItemSealed.Book -> BookItem(book = row.bookDto, callBack = callBack)
                else -> {}
            }
            // Drawn under every row, including subtypes that fall to the empty else branch.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 18.dp)
                    .height(0.5.dp),
                color = lightGrey
            )
        }
    }
}
