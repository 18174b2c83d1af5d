/*
 * Function object that passes each user tag text to the given callback unchanged.
 */
package com.book.obmero.presentation.profile

internal class UserTagChangeListener(
    private val onUserTagChange: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(text: String) = onUserTagChange(text)
}
