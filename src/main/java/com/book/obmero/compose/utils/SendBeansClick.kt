/*
 * On click, reads the quantity held in the state at that moment, passes it to onSendBeans, then
 * closes the dialog.
 */
package com.book.obmero.compose.utils

import androidx.compose.runtime.MutableState

class SendBeansClick(
    private val onSendBeans: (String) -> Unit,
    private val onDismiss: (Boolean) -> Unit,
    private val beanQuantityDelegate: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        onSendBeans(beanQuantityDelegate.value)
        onDismiss(false)  // 다이얼로그 닫기
    }
}
