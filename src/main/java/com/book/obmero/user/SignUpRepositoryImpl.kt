package com.book.obmero.user

import com.book.obmero.mappers.UserMapper
import com.book.obmero.util.ParseInstallationManager
import com.book.obmero.util.parse.ParseErrorHandler
import com.book.obmero.util.preferences.SharedPreferencesManager
import com.book.obmero.util.suspendRun
import com.com.obmero.database.user.User
import com.parse.ParseException
import com.parse.ParseUser
import com.obmero.data.model.models.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import javax.inject.Inject

class SignUpRepositoryImpl @Inject constructor(
    private val sharedPrefs: SharedPreferencesManager,
    private val errorHandler: ParseErrorHandler,
    private val mapper: UserMapper,
    private val parseInstallation: ParseInstallationManager
) : SignUpRepository {


    /**
     * Signs up a new user and emits the state.
     *
     * @param userEmail The email of the user.
     * @param userPassword The password of the user.
     * @param termsAccepted Whether the user has accepted the terms and conditions.
     * @return A flow emitting the current sign-up state.
     */
    override suspend fun onSignUp(
        userEmail: String,
        userPassword: String,
        termsAccepted: Boolean
    ): Flow<Response<User>> = flow {

        // Loading is emitted before any server work so collectors can show progress; each run then
        // ends with one Success or one Error.
        emit(Response.Loading)
        try {
            // Log out the current user if logged in
            if (ParseUser.getCurrentUser() != null)
                // Any existing session is ended first so the sign-up does not start while another
                // user is still logged in.
                ParseUser.logOut()

            // Create a new ParseUser and set its properties
            val user = ParseUser().apply {
                // The email also serves as the username, so both server-side checks on username
                // and email apply to the same value.
                username = userEmail
                email = userEmail
                password = userPassword
                put("hasAcceptedTermsAndConditions", termsAccepted)
                put("platform", "android")
            }

            // This suspends until the server answers. A failure throws and skips every step below,
            // so nothing is stored locally for a failed sign-up.
            user.signUpInBackground().suspendRun()

            // Save user data to shared preferences
            sharedPrefs.insertBoolean("USER_LOGGED_IN", true)
            sharedPrefs.insertBoolean("NEW_USER", true)
            sharedPrefs.insertBoolean("NEW_USER", true)
            // The token and object ID are read only after a successful sign-up.
            sharedPrefs.insertString("USER_SESSION_TOKEN", user.sessionToken)
            sharedPrefs.insertString("USER_OBJECT_ID", user.objectId)

            parseInstallation.registerUser(user)
            emit(Response.Success(mapper.map(user)))
            Timber.d("Sign Up: New user has been  created successfully")

        } catch (error: Exception) {
            // Only Parse errors go to the error handler. Every exception still emits Error with
            // its message, which may be null.
            if (error is ParseException)
                errorHandler.handleErrors(error)
            emit(Response.Error(error.message))
        }

    }
}
