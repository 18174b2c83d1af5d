/*
 * Callback that closes the dialog by calling onDismiss with false.
 */
package com.book.obmero.compose.utils

/** 다이얼로그 종료 */
class SupportObmeRoDismiss(private val onDismiss: (Boolean) -> Unit): () -> Unit {
    override fun invoke() {
        onDismiss(false)
    }
}
