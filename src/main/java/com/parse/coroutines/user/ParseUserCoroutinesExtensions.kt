/*
 * Turns Parse's callback-based sign-up and log-in into suspend functions that return the user or
 * throw the callback's exception.
 */
package com.parse.coroutines.user

import com.parse.ParseUser
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun ParseUser.signUp(): ParseUser = suspendCoroutine { continuation ->
    signUpInBackground { e ->
        if (e == null)
            // Resumes with the receiver itself, because the sign-up callback passes back only an
            // error.
            continuation.resume(this)
         else
            continuation.resumeWithException(e)
    }
}

suspend fun parseLogIn(username: String, password: String): ParseUser = suspendCoroutine { continuation ->
    ParseUser.logInInBackground(username, password) { user, e ->
        if (e == null)
            continuation.resume(user)
        else
            continuation.resumeWithException(e)
    }
}
