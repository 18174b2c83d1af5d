package com.book.obmero.domain

import com.book.obmero.user.LoginRepository
import com.com.obmero.database.user.User
import com.obmero.data.model.models.Response

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class LogInUseCase @Inject constructor(
    private val logInRepository: LoginRepository
) {

    /**
     * The username argument is the login name, which sign-up sets to the email, so callers must
     * pass the email address here.
     */
    suspend fun logIn(
        username: String,
        password: String,
    ): Flow<Response<User?>> =
        logInRepository.onLogin(
            password = password,
            username = username
        )

}
