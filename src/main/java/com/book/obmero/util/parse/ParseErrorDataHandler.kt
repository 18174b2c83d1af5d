/*
 * Handles Parse errors by forcing a logout, but only on an invalid session token. The logout ends
 * the Parse session, clears the logged-in flag and broadcasts a request to recreate the main
 * activity.
 */
package com.book.obmero.util.parse

import android.content.Context
import android.content.Intent
import com.book.obmero.util.preferences.SharedPreferencesManager
import com.parse.ParseException
import com.parse.ParseUser
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ParseErrorDataHandler @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val sharedPrefs: SharedPreferencesManager,
) : ParseErrorHandler {

    override fun handleErrors(error: ParseException) {
        // All other error codes are ignored.
        when (error.code) {
            ParseException.INVALID_SESSION_TOKEN -> logUserOut()
        }
    }

    override fun logUserOut() {
        ParseUser.logOut()

        sharedPrefs.insertBoolean(
            SharedPreferencesManager.USER_LOGGED_IN, false
        )

        // Broadcast asking the main activity to recreate itself
        val intent = Intent(RECREATE_MAIN_ACTIVITY)
        // The intent has no extras; receivers match only on its action string.
        context.sendBroadcast(intent)
    }

    companion object {
        private const val RECREATE_MAIN_ACTIVITY = "RECREATE_MAIN_ACTIVITY"
    }
}
