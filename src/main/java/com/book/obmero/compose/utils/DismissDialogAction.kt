/*
 * Adapts a Boolean dismiss callback into a no-argument action that passes false.
 */
package com.book.obmero.compose.utils

internal class DismissDialogAction(
    private val onDismiss: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss(false)
    }
}
