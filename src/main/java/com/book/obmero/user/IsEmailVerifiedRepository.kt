/*
 * Asks a cloud function, on the injected IO dispatcher, whether the current user's email is
 * verified. A missing user or any failed call counts as verified, so the result is false only when
 * the function itself returns false.
 */
package com.book.obmero.user

import com.book.obmero.util.callCloudFunction
import com.book.obmero.util.parse.CurrentUserHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

class IsEmailVerifiedRepository @Inject constructor(
    private val currentUserHandler: CurrentUserHandler,
    private val ioDispatcher: CoroutineDispatcher
) {

    suspend fun isEmailVerified() : Boolean = withContext(ioDispatcher) {
        val userId = currentUserHandler.getCurrentUser()?.objectId ?: return@withContext true
        val params = HashMap<String, Any>()
        params[USER_ID] = userId
        return@withContext try {
            // A null or non-Boolean result makes the cast throw, and the catch below turns that
            // into true.
            callCloudFunction(GET_USER_EMAIL_VERIFIED_STATUS, params) as Boolean
        }catch (e: Exception){
            Timber.d("isEmailVerified error:$e")
            true
        }
    }

    companion object {
        private const val GET_USER_EMAIL_VERIFIED_STATUS = "getUserEmailVerifiedStatus"
        private const val USER_ID = "userId"
    }
}
