/*
 * Immutable login form snapshot; text fields start null, progress flags false.
 */
package com.book.obmero.presentation.login

data class LoginUiState(
    val email: String? = null,
    val password: String? = null,
    val isLoading: Boolean = false,
    val isPasswordResetting: Boolean = false
)
