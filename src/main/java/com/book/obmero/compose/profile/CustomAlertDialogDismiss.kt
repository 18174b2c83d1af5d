/*
 * Adapts the dialog's visibility state into a callback that hides the dialog when invoked.
 */
package com.book.obmero.compose.profile

import androidx.compose.runtime.MutableState

private class CustomAlertDialogDismiss(private val showDialog: MutableState<Boolean>): () -> Unit {
    override fun invoke() { showDialog.value = false }
}
