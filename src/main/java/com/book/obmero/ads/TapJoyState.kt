/*
 * Two outcomes of an offerwall content request: loaded or failed.
 */
package com.book.obmero.ads

import androidx.compose.runtime.Immutable

sealed interface TapJoyState {
    @Immutable
    data object Success : TapJoyState

    @Immutable
    data object Failure : TapJoyState
}
