/*
 * Scrolls the user tag field into view when it is focused, using a coroutine on the given scope
 * and the field's bring-into-view requester.
 */
package com.book.obmero.presentation.profile

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UserTagFocusHandler(
    private val scope: CoroutineScope,
    private val bringIntoViewRequester: BringIntoViewRequester,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        // Scroll the focused field into view
        if (focusState.isFocused) {
            // bringIntoView suspends, so it needs its own coroutine. Every focused callback
            // launches another one, and unfocused states launch nothing.
            scope.launch {
                bringIntoViewRequester.bringIntoView()
            }
        }
    }
}
