/*
 * Sends a shared book link the way the system would: openLink resolves the VIEW intent through the
 * package manager, asserts that the manifest routes it to MainActivity, and launches that
 * activity. When logged in, the linked BookFragment must appear and show the book's title. With
 * only the seed loaded, Landing appears and the link opens no book.
 */
package com.book.obmero.browse

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.book.obmero.presentation.book.BookFragment
import com.book.obmero.presentation.main.MainActivity
import com.book.obmero.presentation.onboarding.land.LandingFragment
import com.book.obmero.pumpUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DeepLinkJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** A shared book link, sent to the activity the manifest's VIEW filter picks. */
    private fun openLink(bookId: String): ActivityScenario<MainActivity> {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://books.example/bookId=$bookId"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // resolveActivity returns null when no filter matches, and !! then fails the test.
        val target = context.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        assertEquals(MainActivity::class.java.name, target)
        // setClassName makes the intent explicit, naming the activity that was resolved.
        return ActivityScenario.launch(link.setClassName(context, target))
    }

    @Test
    fun aBookLinkOpensThatBooksScreen() {
        // just logged in: no book is cached yet, the dashboard under the book fetches them
        logInReader()
        openLink("bkFantasy1").onActivity { activity ->
            pumpUntil { activity.supportFragmentManager.fragments.any { it is BookFragment } }
            // first, not last: the book screen is found wherever it sits among the fragments.
            val book = activity.supportFragmentManager.fragments.first { it is BookFragment }.requireView()
            compose.waitForTextIn({ book }, "The Ember Crown")
        }
    }

    @Test
    fun loggedOutTheLinkIsDroppedForLanding() {
        // The seed is loaded, but nobody is logged in.
        freshSeededServer()
        openLink("bkFantasy1").onActivity { activity ->
            pumpUntil { activity.supportFragmentManager.fragments.any { it is LandingFragment } }
            assertTrue(activity.supportFragmentManager.fragments.none { it is BookFragment })
        }
    }
}
