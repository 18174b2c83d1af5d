package com.book.obmero.compose.profile

import androidx.compose.runtime.MutableState
import com.obmero.data.model.models.BookDomain

/** Sends the book's author as many beans as the user entered, then closes the dialog. */
internal class GiveBeansSendAction(
    private val onSendBeans: (String, String?) -> Unit,
    private val bookDomain: BookDomain?,
    private val onDismiss: (Boolean) -> Unit,
    private val beanQuantity: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // The quantity is sent as raw text, and authorId is null when bookDomain is null.
        onSendBeans.invoke(
            beanQuantity.value,
            bookDomain?.authorId,
        )
        // Runs only after the send call returns.
        onDismiss.invoke(false)
    }
}
