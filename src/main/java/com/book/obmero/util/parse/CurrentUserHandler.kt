/*
 * Wraps the Parse SDK's cached user in three checks. A background refresh runs at most once a day,
 * timed by a stamp in SharedPreferencesManager that is written only on success. A network-gated
 * lookup logs out through ParseErrorHandler when no user is cached, and a third method checks
 * authentication.
 */
package com.book.obmero.util.parse

import com.book.obmero.util.NetworkHandler
import com.book.obmero.util.preferences.SharedPreferencesManager
import com.parse.GetCallback
import com.parse.ParseObject
import com.parse.ParseUser
import javax.inject.Inject
import timber.log.Timber

class CurrentUserHandler @Inject constructor(
    private val errorHandler: ParseErrorHandler,
    private val networkHandler: NetworkHandler,
    private val sharedPreferencesManager: SharedPreferencesManager
) {

    fun refreshUserIfNeeded() {
        val lastRefreshTime = sharedPreferencesManager.getLastUserRefreshTime()
        val currentTime = System.currentTimeMillis()

        // An unset stamp reads as 0, so the first call refreshes; a failure keeps the old stamp,
        // so the next call retries.
        if (currentTime - lastRefreshTime >= DAY_IN_MILLIS) {
            ParseUser.getCurrentUser()?.fetchInBackground(GetCallback<ParseObject> { _, error ->
                if (error == null) {
                    sharedPreferencesManager.setLastUserRefreshTime(System.currentTimeMillis())
                    Timber.i("ParseUser refresh success")
                } else {
                    Timber.i("ParseUser refresh failed")
                }
            })
        }
    }

    fun getCurrentUser(): ParseUser? {
        if (!networkHandler.isNetworkAvailable()) return null
        return ParseUser.getCurrentUser().also {
            if (it == null) {
                errorHandler.logUserOut()
            }
        }
    }

    fun isParseUserAuthenticated(): Boolean {
        return ParseUser.getCurrentUser() != null && ParseUser.getCurrentUser().isAuthenticated
    }

    companion object {
        /**
         * 86,400,000 ms, which fits an Int and widens to Long in the comparison.
         */
        private const val DAY_IN_MILLIS = 24 * 60 * 60 * 1000
    }
}
