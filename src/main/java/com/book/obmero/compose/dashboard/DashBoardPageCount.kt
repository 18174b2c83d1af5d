/*
 * Reports the pager page count as the number of tabs in the given list.
 */
package com.book.obmero.compose.dashboard

import com.book.obmero.model.TabItem

class DashBoardPageCount(private val tabs: List<TabItem>) : () -> Int {

    override fun invoke() = tabs.size

}
