package com.book.obmero

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.book.obmero.presentation.onboarding.land.LandingFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartJobTest {

    @Test
    fun notLoggedInTheAppOpensOnLanding() {
        launchMain().onActivity { activity ->
            waitUntil { activity.supportFragmentManager.fragments.any { it is LandingFragment } }
            println("SCREEN: " + activity.screenTexts())
            assertTrue(activity.screenTexts().isNotEmpty())
        }
    }
}
