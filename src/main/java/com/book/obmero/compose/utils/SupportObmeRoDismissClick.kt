/*
 * Click handler that dismisses, always passing needRefresh false to onDismiss.
 */
package com.book.obmero.compose.utils

internal class SupportObmeRoDismissClick(
    private val onDismiss: (needRefresh: Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        onDismiss(false)
    }
}
