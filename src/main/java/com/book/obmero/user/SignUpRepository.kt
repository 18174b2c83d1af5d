/*
 * Contract for registering a user with email, password and terms acceptance, with the outcome
 * delivered as a flow of response states.
 */
package com.book.obmero.user

import com.com.obmero.database.user.User
import com.obmero.data.model.models.Response
import kotlinx.coroutines.flow.Flow

interface SignUpRepository {
    suspend fun onSignUp(
        userEmail: String,
        userPassword: String,
        termsAccepted: Boolean
    ): Flow<Response<User?>>
}
