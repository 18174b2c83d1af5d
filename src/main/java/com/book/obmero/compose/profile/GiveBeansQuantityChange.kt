package com.book.obmero.compose.profile

import androidx.compose.runtime.MutableState

/** Stores the bean quantity entered in the give-beans dialog. */
private class GiveBeansQuantityChange(
    private val beanQuantity: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Text is stored as typed, so empty or non-numeric input is not checked.
        beanQuantity.value = it
    }
}
