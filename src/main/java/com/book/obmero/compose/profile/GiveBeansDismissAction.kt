package com.book.obmero.compose.profile

/** Dismisses the give-beans alert dialog. */
internal class GiveBeansDismissAction(
    private val onDismiss: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // false is the new visibility, so this hides the dialog.
        onDismiss.invoke(false)
    }
}
