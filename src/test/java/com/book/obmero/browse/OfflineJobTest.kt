/*
 * Drives MainActivity under Robolectric through losing and regaining connectivity and checks which
 * fragment ends up on top. Both tests log a reader in before launching. The first waits for the
 * dashboard's content, then cuts the network by clearing the shadow ConnectivityManager's active
 * info and calling onLost on each registered callback, and restores it the same way with
 * onAvailable. The second clears the network before launch, so the activity must open
 * NetworkStateFragment on its first start.
 */
package com.book.obmero.browse

import android.net.ConnectivityManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.book.obmero.launchMain
import com.book.obmero.presentation.dashboard.DashBoardFragment
import com.book.obmero.presentation.main.MainActivity
import com.book.obmero.presentation.network.NetworkStateFragment
import com.book.obmero.pumpUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class OfflineJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The shadow calls below act on this same system service, whose registered network callbacks
     * the test invokes directly.
     */
    private val connectivity = ApplicationProvider.getApplicationContext<android.content.Context>()
        .getSystemService(ConnectivityManager::class.java)

    /**
     * Treats the last fragment in the manager's list as the screen now shown, and throws if the
     * list is empty.
     */
    private fun MainActivity.top(): Fragment = supportFragmentManager.fragments.last()

    @Test
    fun losingTheNetworkShowsNetworkStateAndComingBackRoutesAgain() {
        logInReader()
        lateinit var activity: MainActivity
        launchMain().onActivity { activity = it }
        compose.waitForText("Letters from the Lighthouse")

        // The network and its info are kept so the same objects can be handed back when
        // connectivity returns. The active network must be non-null here, or the test fails at
        // once.
        val network = connectivity.activeNetwork!!
        val info = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // Each registered callback is called by hand with the saved network, so every listener on
        // the manager sees the loss.
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(network) }
        pumpUntil { activity.top() is NetworkStateFragment }
        compose.waitForText("There was an issue connecting to the internet.")

        shadowOf(connectivity).setActiveNetworkInfo(info)
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network) }
        pumpUntil { activity.top() is DashBoardFragment }
        // Reaching DashBoard is not enough on its own: the network screen must also be gone from
        // the fragment list.
        assertTrue(activity.supportFragmentManager.fragments.none { it is NetworkStateFragment })
    }

    @Test
    fun startingOfflineShowsNetworkState() {
        logInReader()
        shadowOf(connectivity).setActiveNetworkInfo(null)
        launchMain().onActivity { activity ->
            pumpUntil { activity.supportFragmentManager.fragments.lastOrNull() is NetworkStateFragment }
            assertTrue(activity.supportFragmentManager.fragments.none { it is DashBoardFragment })
        }
    }
}
