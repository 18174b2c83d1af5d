/*
 * Renders the screen of the tab at the given pager page index; the page must be a valid index into
 * tabs.
 */
package com.book.obmero.compose.dashboard

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import com.book.obmero.model.TabItem

class DashBoardTabPageContent(private val tabs: List<TabItem>) {

    @Composable
    operator fun invoke(pagerScope: PagerScope, page: Int) {
        tabs[page].screen()
    }

}
