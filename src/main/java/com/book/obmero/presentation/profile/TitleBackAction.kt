/*
 * Function object that forwards each call to the given back callback.
 */
package com.book.obmero.presentation.profile

internal class TitleBackAction(
    private val onBackPressed: () -> Unit,
) : () -> Unit {
    override fun invoke() = onBackPressed()
}
