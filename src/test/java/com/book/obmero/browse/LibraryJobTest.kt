/*
 * openLibrary launches the app, waits for a dashboard title, runs an optional hook and opens the
 * library tab. It returns a checker that clicks a tab and waits for a text in the library's view,
 * an exact number of times when a count is given. Tests give the reader server lists through
 * logInReader, and a locally finished book through BookRepository.saveProgression.
 */
package com.book.obmero.browse

import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.book.obmero.R
import com.book.obmero.appPart
import com.book.obmero.book.BookRepository
import com.book.obmero.launchMain
import com.book.obmero.presentation.library.LibraryFragment
import com.book.obmero.presentation.main.MainActivity
import com.book.obmero.pumpUntil
import com.book.obmero.runPumping
import com.book.obmero.texts
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.mediatype.MediaType

@RunWith(AndroidJUnit4::class)
class LibraryJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: MainActivity

    /** Opens the library tab once the dashboard has cached the server's books; gives "tab shows text (so many times)". */
    private fun openLibrary(beforeOpening: () -> Unit = {}): (String, String, Int?) -> Unit {
        launchMain().onActivity { activity = it }
        compose.waitForText("Letters from the Lighthouse")
        beforeOpening()
        activity.findViewById<View>(R.id.library).performClick()
        pumpUntil { activity.supportFragmentManager.fragments.last() is LibraryFragment }
        // The library view is taken once, so counts cover only that screen.
        val library = activity.supportFragmentManager.fragments.last().requireView()
        // The Liked tab label shows once the tabs are on screen.
        compose.waitForText("Liked")
        return { tab, text, times ->
            compose.onNodeWithText(tab).performClick()
            compose.waitForTextIn({ library }, text, times)
        }
    }

    @Test
    fun theFourTabsListTheReadersBooks() {
        logInReader(lists = mapOf("bookmarkedBooks" to listOf("bkRomance1"), "activeBooks" to listOf("bkMystery1"), "likedBooks" to listOf("bkFantasy1")))
        val shows = openLibrary {
            // a book read to the end in the reader (local progress)
            val end = Locator(Url("chapter-1.xhtml")!!, MediaType.XHTML, locations = Locator.Locations(totalProgression = 1.0))
            // Saved in the hook, after the books are cached and before the library opens.
            runPumping { appPart<BookRepository>("bookRepositoryImpl").saveProgression(end, "bkScifi001") }
        }
        // bkMystery1 from activeBooks shows under Reading as The Clockmaker's Secret.
        shows("Reading", "The Clockmaker's Secret", 1)
        // the card above the tabs shows the bookmarked book too
        shows("Bookmarked", "Letters from the Lighthouse", 2)
        // bkScifi001, finished locally, shows under Finished.
        shows("Finished", "Signals from Kepler Station", 1)
        shows("Liked", "The Ember Crown", 1)
    }

    @Test
    fun onlyLikedBooksStillMakeALibrary() {
        logInReader(lists = mapOf("likedBooks" to listOf("bkFantasy1")))
        openLibrary()("Liked", "The Ember Crown", 1)
    }

    @Test
    fun emptyTabsSaySo() {
        logInReader()
        val shows = openLibrary()
        // Each empty tab shows its placeholder exactly once.
        for (tab in listOf("Bookmarked", "Reading", "Finished", "Liked")) shows(tab, "Nothing here yet", 1)
    }
}
