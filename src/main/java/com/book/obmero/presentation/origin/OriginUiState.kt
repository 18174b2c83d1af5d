/*
 * Holds one mutable origin string, null until set.
 */
package com.book.obmero.presentation.origin

data class OriginUiState(
    var origin: String? = null
)
