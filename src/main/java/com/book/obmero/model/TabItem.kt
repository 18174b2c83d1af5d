/*
 * Describes the pages of two tabbed screens, where each subclass pairs a string resource id for
 * the tab label with a composable lambda that draws that tab from the state and callbacks it
 * captures. Dashboard variants carry DashBoardState and a load-more callback, while library
 * variants need LibraryUiState.Loaded, so they can be built only once library data has loaded.
 * Callers read title for the tab row and invoke screen for the selected page.
 */
package com.book.obmero.model

import androidx.compose.runtime.Composable
import com.book.obmero.R
import com.book.obmero.compose.dashboard.tabs.TabComingSoon
import com.book.obmero.compose.dashboard.tabs.TabFeatured
import com.book.obmero.compose.dashboard.tabs.TabLatest
import com.book.obmero.compose.dashboard.tabs.TabPopular
import com.book.obmero.compose.library.tabs.BookmarkedTab
import com.book.obmero.compose.library.tabs.FinishedTab
import com.book.obmero.compose.library.tabs.LikedTab
import com.book.obmero.compose.library.tabs.ReadingTab
import com.book.obmero.presentation.states.DashBoardState
import com.book.obmero.presentation.states.LibraryUiState
import com.obmero.data.model.models.BookDomain

/**
 * title holds a resource id, not text, so it must be resolved before display. screen is fixed when
 * the subclass is constructed, so showing newer state means building a new TabItem.
 */
sealed class TabItem(
    val title: Int,
    val screen: @Composable () -> Unit
) {
    /**
     * Data class equality includes the lambdas, which compare by identity, so two instances built
     * with freshly created lambdas are unequal even when their state matches.
     */
    data class Featured(
        val state: DashBoardState,
        val callBack: (BookDomain) -> Unit,
        val onLoadMore: () -> Unit
    ) : TabItem(
        title = R.string.dashboard_tab_featured,
        screen = { TabFeatured(state, callBack = callBack, onLoadMore = onLoadMore) }
    )

    data class Popular(
        val state: DashBoardState,
        val callBack: (BookDomain) -> Unit,
        val onLoadMore: () -> Unit
    ) : TabItem(
        title = R.string.dashboard_tab_popular,
        screen = { TabPopular(state, callBack = callBack, onLoadMore = onLoadMore) }
    )

    data class Latest(
        val state: DashBoardState,
        val callBack: (BookDomain) -> Unit,
        val onLoadMore: () -> Unit
    ) : TabItem(
        title = R.string.dashboard_tab_latest,
        screen = { TabLatest(state, callBack = callBack, onLoadMore = onLoadMore) }
    )

    /**
     * ComingSoon is the only dashboard tab without a book-click callback, so its content gets just
     * the state and onLoadMore.
     */
    data class ComingSoon(
        val state: DashBoardState,
        val onLoadMore: () -> Unit
    ) : TabItem(
        title = R.string.tab_coming_soon,
        screen = { TabComingSoon(state, onLoadMore = onLoadMore) }
    )

    data class Finished(
        val callback: (BookDomain) -> Unit,
        val state: LibraryUiState.Loaded
    ) : TabItem(
        title = R.string.library_tab_reading,
        screen = { ReadingTab(callback, state) }
    )

    data class Reading(
        val callback: (BookDomain) -> Unit,
        val state: LibraryUiState.Loaded
    ) : TabItem(
        title = R.string.library_tab_finished,
        screen = { FinishedTab(callback, state) }
    )

    data class Liked(
        val callback: (BookDomain) -> Unit,
        val state: LibraryUiState.Loaded
    ) : TabItem(
        title = R.string.library_tab_liked,
        screen = { LikedTab(callback, state) }
    )

    data class Bookmarked(
        val callback: (BookDomain) -> Unit,
        val state: LibraryUiState.Loaded
    ) : TabItem(
        title = R.string.library_tab_bookmarked,
        screen = { BookmarkedTab(callback, state) }
    )
}
