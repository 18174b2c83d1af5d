/*
 * A plain no-argument function object that does nothing when called.
 */
package com.book.obmero.compose.common

object ObmeroButtonPreviewAction : () -> Unit {
        override fun invoke() {}
    }
