/*
 * Suspending helper that moves a pager to a page instantly, without animation.
 */
package com.book.obmero.compose.common

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToTab(
    pagerState: PagerState,
    page: Int
) {
    pagerState.scrollToPage(page)
}
