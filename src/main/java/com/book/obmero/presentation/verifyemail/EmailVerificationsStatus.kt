/*
 * Sealed set of states for the email verification screen; only Success carries data, the
 * recipient's email address.
 */
package com.book.obmero.presentation.verifyemail

sealed class EmailVerificationsStatus {
    data object None : EmailVerificationsStatus()
    data object EmailSent : EmailVerificationsStatus()
    data object Loading : EmailVerificationsStatus()
    data object Error : EmailVerificationsStatus()
    data class Success(val userEmail: String) : EmailVerificationsStatus()
}
