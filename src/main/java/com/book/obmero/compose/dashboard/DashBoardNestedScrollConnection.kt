/*
 * Lets a parent ScrollState take upward drags before nested children see them, and leaves downward
 * drags to the children.
 */
package com.book.obmero.compose.dashboard

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class DashBoardNestedScrollConnection(
    private val scrollState: ScrollState
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val delta = available.y
        // A negative delta is negated for dispatchRawDelta, and the consumed amount it returns is
        // negated back. For example, -30 may consume 20 and report -20, passing -10 to the child.
        return if (delta > 0) Offset.Zero else Offset(
            x = 0f,
            y = -scrollState.dispatchRawDelta(-delta)
        )
    }

}
