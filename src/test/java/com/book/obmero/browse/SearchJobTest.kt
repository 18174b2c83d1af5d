/*
 * Exercises the explore tab's search. A title typed into the Compose text field narrows the listed
 * books, an unmatched query leaves no books or genres, and a genre tile opens SearchGenreFragment,
 * from which back returns to SearchFragment. Each test must call openExplore first, because it
 * logs in, launches MainActivity, stores the activity in the shared field and waits until the
 * genres are drawn. The repository's remote title search is also checked directly, outside the UI.
 */
package com.book.obmero.browse

import android.view.View
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.book.obmero.R
import com.book.obmero.appPart
import com.book.obmero.book.SearchBookRepository
import com.book.obmero.launchMain
import com.book.obmero.presentation.main.MainActivity
import com.book.obmero.presentation.search.SearchFragment
import com.book.obmero.presentation.searchgenre.SearchGenreFragment
import com.book.obmero.pumpUntil
import com.book.obmero.runPumping
import com.book.obmero.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SearchJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set inside onActivity by openExplore, so reading it before that call throws.
     */
    private lateinit var activity: MainActivity

    private fun openExplore() {
        logInReader()
        launchMain().onActivity { activity = it }
        compose.waitForText("Letters from the Lighthouse")
        // The tab is a View found by its id, so it is clicked through the View API rather than as
        // a Compose node.
        activity.findViewById<View>(R.id.explore).performClick()
        compose.waitForText("Romance")
    }

    @Test
    fun typingATitleListsOnlyTheMatchingBooksAndNoMatchShowsTheEmptyState() {
        openExplore()
        // Expects exactly one node with a set-text action on this screen; onNode fails if there
        // are none or several.
        val field = compose.onNode(hasSetTextAction())
        field.performTextInput("ember")
        compose.waitForTextIn({ activity.topView() }, "The Ember Crown")
        assertFalse("Letters from the Lighthouse" in activity.topView().texts())

        field.performTextClearance()
        field.performTextInput("zzz")
        // A query that matches nothing leaves neither the book nor the genre tiles in the top
        // view.
        compose.waitForTextIn({ activity.topView() }, "The Ember Crown", 0)
        compose.waitForTextIn({ activity.topView() }, "Romance", 0)

        // The server side of the title search: a prefix of the title, matched without case.
        val titles = runPumping { appPart<SearchBookRepository>("searchBookRepositoryImpl").searchRemoteBook("the") }
            .map { it.title }.toSet()
        // Both expected titles begin with "The" while the query is lower-case, so the case-blind
        // prefix match returns exactly these two.
        assertEquals(setOf("The Ember Crown", "The Clockmaker's Secret"), titles)
    }

    @Test
    fun aGenreOpensSearchGenreWithTheBooksOfThatGenreAndBackReturnsToSearch() {
        openExplore()
        compose.onNodeWithText("Fantasy").performClick()
        pumpUntil { activity.supportFragmentManager.fragments.last() is SearchGenreFragment }
        compose.waitForTextIn({ activity.topView() }, "The Ember Crown")
        val texts = activity.topView().texts()
        assertTrue("Fantasy" in texts)
        assertFalse("Letters from the Lighthouse" in texts)

        // The back press goes through the activity. The activity must not finish, so the fragment
        // stack has to take the press.
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertFalse(activity.isFinishing)
        pumpUntil { activity.supportFragmentManager.fragments.last() is SearchFragment }
    }
}
