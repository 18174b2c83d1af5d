/*
 * Contract for logging in with a password and username, with the outcome delivered as a flow of
 * response states.
 */
package com.book.obmero.user

import com.com.obmero.database.user.User
import com.obmero.data.model.models.Response
import kotlinx.coroutines.flow.Flow

interface LoginRepository{
    suspend fun onLogin(password: String, username: String): Flow<Response<User?>>
}
