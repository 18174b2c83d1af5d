/*
 * Renders a dashboard tab from a DashBoardState. A successful load with featured items becomes a
 * lazy column of banner and book rows split by dividers, and a present error becomes centred text.
 * Book rows report clicks through callBack with their BookDto.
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
fun FeaturedTab(
    state: DashBoardState,
    modifier: Modifier = Modifier,
    callBack: (item: BookDto) -> Unit
) {
    state.run {
        // The when has no else, so loading, a success with no items, or a null error with no
        // success renders nothing.
        when {
            isSuccess && featuredItems.isNotEmpty() -> DisplayFeaturedItems(
                featuredItems.toPersistentList(),
                callBack = callBack
            )

            // Checked second, so a success with items wins even when error is also set.
            error != null -> Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(text = error, color = mint)
            }
        }
    }
}

@Composable
fun DisplayFeaturedItems(
    itemsSealed: ImmutableList<RowItemSealed>,
    callBack: (item: BookDto) -> Unit,
    modifier: Modifier = Modifier,
) = LazyColumn(modifier.fillMaxWidth()) {
    // Each row is keyed by its id, so ids must be unique across the list, since Compose rejects
    // duplicate lazy keys.
    items(
        count = itemsSealed.size,
        key = { index -> itemsSealed[index].id }
    ) { index ->
        when(val item = itemsSealed[index]) {
            is RowItemSealed.BannerAdView -> LoadBanner(item.adView)
            is RowItemSealed.Book -> BookItem(item.bookDto, callBack = callBack)
            else -> {}
        }
        // Drawn after every row, the last one included.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 18.dp, end = 16.dp)
                .height(0.5.dp),
            color = lightGrey
        )
    }
}
