/*
 * Wraps a MutableState as a (String) -> Unit callback that stores each entered quantity unchanged.
 */
package com.book.obmero.compose.utils

import androidx.compose.runtime.MutableState

/** 입력값으로 beanQuantityDelegate 의 값을 변경 */
class BeanQuantityChanged(private val beanQuantityDelegate: MutableState<String>): (String) -> Unit {
    override fun invoke(quantity: String) { beanQuantityDelegate.value = quantity}
}
