/*
 * Shows the popular tab of the dashboard, driven only by the flags in DashBoardState. PopularTab
 * chooses between a list of popularItems and a centred error message. DisplayRowItems lays the
 * entries out in a lazy column, drawing each book or banner ad followed by a divider.
 */
package com.book.obmero.compose.dashboard.tabs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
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
fun PopularTab(state:DashBoardState, modifier: Modifier = Modifier,
    callBack: (BookDto) -> Unit) {
    // A success with no items, or a state with neither success nor an error, falls through both
    // branches and draws nothing.
    if (state.isSuccess && state.popularItems.isNotEmpty()) {
        // toPersistentList turns popularItems into the ImmutableList type that the parameter
        // requires.
        DisplayRowItems(
            itemsSealed = state.popularItems.toPersistentList(),
            callBack = callBack
        )
    } else if (state.error != null)
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(text = state.error, color = mint)
        }

}

@Composable
fun DisplayRowItems(
    itemsSealed: ImmutableList<RowItemSealed>,
    callBack: (BookDto) -> Unit,
    modifier: Modifier = Modifier
) {

    LazyColumn(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        // Each row is keyed by its id, so ids must be unique in the list, because LazyColumn
        // rejects duplicate keys.
        items(
            count = itemsSealed.size,
            key = {
                itemsSealed[it].id
            },

            ) { index ->
            when (val item = itemsSealed[index]) {
                is RowItemSealed.Book -> BookItem(
                    book = item.bookDto,
                    onclick = callBack
                )

                is RowItemSealed.BannerAdView -> LoadBanner(item.adView)
                else -> {}
            }
            // The divider follows every entry, including the last one and any entry that the when
            // branch skips.
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 0.dp)
                    .height(0.5.dp),
                color = lightGrey
            )

        }
    }
}
