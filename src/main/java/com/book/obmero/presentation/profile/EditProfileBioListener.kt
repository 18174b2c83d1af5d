/*
 * Writes each edited bio text straight into the shared state, replacing the previous value.
 */
package com.book.obmero.presentation.profile

import androidx.compose.runtime.MutableState

internal class EditProfileBioListener(
    private val profileBioState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(text: String) {
        profileBioState.value = text
    }
}
