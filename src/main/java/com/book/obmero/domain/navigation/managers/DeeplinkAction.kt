/*
 * Models a deeplink's result as a sealed type: NONE when nothing matched, or Book carrying a
 * nullable id.
 */
package com.book.obmero.domain.navigation.managers

import androidx.compose.runtime.Stable

@Stable
sealed class DeeplinkAction {
    data object NONE : DeeplinkAction() {
        override fun toString(): String {
            return "NONE"
        }
    }

    @Stable
    data class Book(val bookId: String?) : DeeplinkAction()
}
