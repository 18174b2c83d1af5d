/*
 * A singleton () -> Unit callback whose invoke has an empty body and has no effect.
 */
package com.book.obmero.compose.dashboard

object LoginPreviewAction2 : () -> Unit {

    override fun invoke() { }

}
