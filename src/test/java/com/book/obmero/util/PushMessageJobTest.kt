package com.book.obmero.util

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.book.obmero.waitUntil
import com.google.firebase.messaging.RemoteMessage
import com.parse.ParseServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class PushMessageJobTest {

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val service = Robolectric.buildService(ObmeRoFirebaseMessagingReceiver::class.java).create().get()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun aPushMessagePostsANotification() {
        // The gcm.n. keys are how RemoteMessage carries a notification payload inside its bundle.
        // Without them the message is data-only, as in the second test.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "New chapter")
            putString("gcm.n.body", "Letters from the Lighthouse has a new chapter")
        }))

        // single() fails when nothing or more than one notification was posted, so this also
        // checks that only one was posted.
        val posted = notifications.allNotifications.single()
        assertEquals("New chapter", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Letters from the Lighthouse has a new chapter", posted.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun aDataOnlyMessagePostsNothing() {
        // Only a data key, so getNotification() on this message is null.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("bookId", "bkRomance1") }))

        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun aNewTokenIsSavedOnTheInstallation() {
        service.onNewToken("device-token-1")

        waitUntil { ParseServerStandIn.get().objects("_Installation").any { it.optString("deviceToken") == "device-token-1" } }
        // single() also fails if the token created a second installation rather than updating one.
        assertEquals("gcm", ParseServerStandIn.get().objects("_Installation").single().getString("pushType"))
    }
}
