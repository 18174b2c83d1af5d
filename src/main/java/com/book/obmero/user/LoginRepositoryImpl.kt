/*
 * Login is a cold flow: nothing runs until it is collected, and then it emits Loading followed by
 * one Success or Error. The steps run in a fixed order: end any existing Parse session, log in,
 * register the installation, write the preferences, then map and cache the user. An exception at
 * any step emits Error, and the effects of the steps already finished stay in place.
 */
package com.book.obmero.user

import com.book.obmero.mappers.UserMapper
import com.book.obmero.util.ParseInstallationManager
import com.book.obmero.util.preferences.SharedPreferencesManager
import com.com.obmero.database.user.User
import com.com.obmero.database.user.UserDao
import com.parse.ParseUser
import com.parse.coroutines.user.parseLogIn
import com.obmero.data.model.models.Response
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber
import javax.inject.Inject

/**
 * Logs the user in with Parse, stores the session data in the preferences
 * and caches the mapped user in the local database.
 */
class LoginRepositoryImpl @Inject constructor(
    private val sharedPrefs: SharedPreferencesManager,
    private val userDao: UserDao,
    private val mapper: UserMapper,
    private val parseInstallation: ParseInstallationManager,
    private val ioDispatcher: CoroutineDispatcher
) : LoginRepository {

    /**
     * withContext only wraps building the flow; the login work runs on ioDispatcher through flowOn
     * once collected.
     */
    override suspend fun onLogin(password: String, username: String) : Flow<Response<User?>> =
        withContext(ioDispatcher){
            flow {
                emit(Response.Loading)

                try {
                    // Need to make sure there is not a user logged

                    if (ParseUser.getCurrentUser() != null){
                        ParseUser.logOut()
                    }

                    val user = parseLogIn(username, password)

                    // This runs before the preferences are written, so a failure here leaves no
                    // stored session data.
                    parseInstallation.registerUser(user)

                    sharedPrefs.insertString("USER_OBJECT_ID", user.objectId)
                    sharedPrefs.insertBoolean("USER_LOGGED_IN", true)
                    sharedPrefs.insertBoolean("USER_ONBOARDING_UPDATED", true)
                    sharedPrefs.insertString(
                        "USER_SESSION_TOKEN",
                        user.sessionToken
                    )

                    Timber.d("loginWithParse User logged in successfully")
                    val userMapped = mapper.map(user)
                    // The user is cached before Success is emitted, so collectors that react to
                    // Success can already read it from the DAO.
                    userDao.insertUser(userMapped)
                    emit(Response.Success(userMapped))
                } catch (e: Exception) {
                    Timber.d("loginWithParse error:${e.message} cause:${e.cause}}")
                    // e.message can be null, so the Error may carry no text.
                    emit(Response.Error(e.message))
                }
            }.flowOn(ioDispatcher)
        }
}
