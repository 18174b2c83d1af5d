/*
 * Links the device's Parse installation to a signed-in user by storing the user and its id, and
 * subscribes the installation to the NewBook channel. The save runs in the background and its
 * outcome is only logged. Exceptions thrown while starting the save are also reported to
 * analytics.
 */
package com.book.obmero.util

import androidx.core.os.bundleOf
import com.book.obmero.util.analytics.Analytics
import com.book.obmero.util.analytics.AnalyticsEvent
import com.parse.ParseInstallation
import com.parse.ParseUser
import timber.log.Timber
import javax.inject.Inject

class ParseInstallationManager @Inject constructor(
    private val analytics: Analytics,
) {

    fun registerUser(user: ParseUser?) {
        // A user without an objectId has not been saved yet, so there is nothing to link.
        if (user == null || user.objectId.isNullOrEmpty()) return
        val installation = ParseInstallation.getCurrentInstallation()
        if (installation != null) {
            installation.put("user", user)
            installation.put("userId", user.objectId)
            // Replaces any stored channel list with this single entry.
            installation.put("channels", listOf("NewBook"))
            try {
                installation.saveInBackground {
                    if (it == null)
                        Timber.d("Installation linked to user")
                    else
                        Timber.d("Failed to link installation:${it.toString()}")
                }
            } catch (e: Exception) {
                analytics.logEvent(
                    AnalyticsEvent.ParseInstallationError,
                    bundleOf("parseInstallationErrorMessage" to e.message.toString())
                )
                Timber.d("Failed to link installation:$e")
            }
        }
    }
}
