package com.book.obmero.compose.profile

/** Dismisses the give-beans alert dialog. */
private class GiveBeansCancelAction(
    private val onDismiss: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Cancelling also passes false, which hides the dialog.
        onDismiss.invoke(false)
    }
}
