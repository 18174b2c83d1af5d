/*
 * Function object that passes each public name text to the given callback unchanged.
 */
package com.book.obmero.presentation.profile

internal class PublicNameChangeListener(
    private val onPublicNameChange: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(text: String) = onPublicNameChange(text)
}
