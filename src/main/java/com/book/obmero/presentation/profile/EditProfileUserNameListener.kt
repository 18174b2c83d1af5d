/*
 * Writes each edited user name straight into the shared state, replacing the previous value.
 */
package com.book.obmero.presentation.profile

import androidx.compose.runtime.MutableState

internal class EditProfileUserNameListener(
    private val userNameState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        userNameState.value = text
    }
}
