/*
 * Function object that passes each bio text to the given callback unchanged.
 */
package com.book.obmero.presentation.profile

internal class UserBioChangeListener(
    private val onUserBioChange: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(text: String) = onUserBioChange(text)
}
