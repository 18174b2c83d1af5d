/*
 * Three-state result of a password reset: loading, failed, or succeeded.
 */
package com.obmero.data.model.models

sealed class PasswordReset{
    object Loading: PasswordReset()
    object Failed: PasswordReset()
    object Success: PasswordReset()
}
