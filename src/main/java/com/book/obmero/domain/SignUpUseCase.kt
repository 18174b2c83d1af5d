/*
 * Sends the sign-up email, the password and the terms-acceptance flag unchanged to
 * SignUpRepository, and returns its Flow of Response, each wrapping a nullable User.
 */
package com.book.obmero.domain

import com.book.obmero.user.SignUpRepository
import com.com.obmero.database.user.User
import com.obmero.data.model.models.Response

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class SignUpUseCase @Inject constructor(
    private val signUpRepository: SignUpRepository
) {

    /**
     * Named arguments keep the two String parameters from being swapped when they are forwarded to
     * the repository.
     */
    suspend fun onSignUp(
        userEmail: String,
        userPassword: String,
        termsAccepted: Boolean
    ): Flow<Response<User?>> =
        signUpRepository.onSignUp(
            userEmail = userEmail,
            userPassword = userPassword,
            termsAccepted = termsAccepted,
        )

}
