/*
 * Covers the notifications tab for the logged-in author. One unseen like notification on the
 * server raises the tab's badge, and opening the tab renders its message and sender. The app then
 * marks it seen both on the server and in the local notifications table, after which the badge
 * disappears. The second test starts with no notifications and expects the empty-state text and no
 * badge.
 */
package com.book.obmero.notifications

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.book.obmero.R
import com.book.obmero.appPart
import com.book.obmero.launchMain
import com.book.obmero.presentation.main.MainActivity
import com.book.obmero.profile.AUTHOR_EMAIL
import com.book.obmero.profile.AUTHOR_ID
import com.book.obmero.profile.AUTHOR_PASSWORD
import com.book.obmero.profile.logIn
import com.book.obmero.profile.pumpUntil
import com.book.obmero.profile.waitForText
import com.book.obmero.runPumping
import com.com.obmero.database.notifications.NotificationsDao
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.parse.ParseServerStandIn
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class NotificationsJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set through onActivity after launch; badgeShown reads it.
     */
    private lateinit var activity: MainActivity

    /**
     * A missing badge counts as not shown, so a tab that never created one yields false rather
     * than an error.
     */
    private fun badgeShown() = activity.findViewById<BottomNavigationView>(R.id.nav_view).getBadge(R.id.notifications)?.isVisible == true

    @Test
    fun notificationsTabListsTheServersNotificationsAndMarksThemRead() {
        ParseServerStandIn.loadSeed(ApplicationProvider.getApplicationContext())
        // The row is addressed to AUTHOR_ID with seen set to false, so it is the author's only
        // notification and starts unread.
        ParseServerStandIn.get().insertObject("Notification", JSONObject().put("recipient", AUTHOR_ID).put("senderId", "obmeRoTeam")
            .put("notificationType", "like").put("bookId", "bkFantasy1").put("bookTitle", "The Ember Crown").put("seen", false))
        logIn(AUTHOR_EMAIL, AUTHOR_PASSWORD)
        launchMain().onActivity { activity = it }
        compose.pumpUntil { badgeShown() }
        activity.findViewById<View>(R.id.notifications).performClick()
        compose.waitForText("Someone liked your book The Ember Crown")
        compose.waitForText("ObmeRo")
        // single() also fails if a second Notification object appears on the server.
        compose.pumpUntil { ParseServerStandIn.get().objects("Notification").single().getBoolean("seen") }
        compose.pumpUntil { !badgeShown() }
        // The local copy read from the DAO must agree with the server that the one notification is
        // seen.
        assertTrue(runPumping { appPart<NotificationsDao>("notificationsDao").getNotifications() }.single().seen)
    }

    @Test
    fun withoutNotificationsTheTabShowsItsEmptyState() {
        logIn(AUTHOR_EMAIL, AUTHOR_PASSWORD)
        launchMain().onActivity { activity = it }
        // Waiting for a fragment makes sure the activity has built its screen before the tab view
        // is clicked.
        compose.pumpUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        activity.findViewById<View>(R.id.notifications).performClick()
        compose.waitForText("No notifications yet")
        assertFalse(badgeShown())
    }
}
