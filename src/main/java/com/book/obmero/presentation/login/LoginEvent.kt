/*
 * Sealed set of login screen actions; two carry edited field text, two carry nothing.
 */
package com.book.obmero.presentation.login

sealed interface LoginEvent {
    data class EmailUpdate(val email: String) : LoginEvent
    data class PasswordUpdate(val password: String) : LoginEvent
    data object PasswordReset : LoginEvent
    data object LoginClick : LoginEvent
}
