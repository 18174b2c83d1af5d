/*
 * Launches the main activity without logging in and waits for LandingFragment. It then sends a raw
 * down/up touch pair through the window's decor view, at a point inside the Explore item. After
 * idling the main looper it checks that no SearchFragment was added.
 */
package com.book.obmero

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.book.obmero.presentation.onboarding.land.LandingFragment
import com.book.obmero.presentation.search.SearchFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class StartJobTest {

    /** Landing covers the whole window: a tap where the bottom navigation's Explore item lies reaches Landing, not the bar. */
    @Test
    fun notLoggedInTheAppOpensOnLandingAboveTheBottomNavigation() {
        launchMain().onActivity { activity ->
            waitUntil { activity.supportFragmentManager.fragments.any { it is LandingFragment } }
            println("SCREEN: " + activity.screenTexts())
            assertTrue(activity.screenTexts().isNotEmpty())

            // getLocationInWindow gives the item's top-left corner; adding 10 px on each axis puts
            // the tap inside it.
            val explore = IntArray(2).also { activity.findViewById<View>(R.id.explore).getLocationInWindow(it) }
            val x = explore[0] + 10f
            val y = explore[1] + 10f
            val time = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
                activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
            // Runs any fragment transaction the tap queued, so the check below can't pass merely
            // because that transaction is still pending.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(activity.supportFragmentManager.fragments.none { it is SearchFragment })
        }
    }
}
