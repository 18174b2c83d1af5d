/*
 * Runs the dashboard as the logged-in reader Rowan, taking the greeting as the sign it has loaded.
 * One test switches the four section tabs and checks which seeded titles are on the top screen and
 * which are not. Another recreates the activity and counts DashBoardFragments. The last two answer
 * the terms dialog for a reader created with acceptedTerms = false and check
 * hasAcceptedTermsAndConditions on the server.
 */
package com.book.obmero.browse

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.book.obmero.launchMain
import com.book.obmero.presentation.main.MainActivity
import com.book.obmero.pumpUntil
import com.book.obmero.texts
import org.json.JSONObject
import com.book.obmero.presentation.dashboard.DashBoardFragment
import com.parse.ParseServerStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DashboardJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun homeTabListsTheServersBooksUnderPopularFeaturedLatestAndComingSoon() {
        logInReader()
        // a second coming-soon book, newer than the seed's one: Latest and Coming soon each show their newest book too
        ParseServerStandIn.get().insertObject("Book", JSONObject().put("title", "Harbour Lights").put("comingSoon", true).put("adultContent", false)
            .put("author", ParseServerStandIn.pointer("_User", "mAraQuill1")))
        lateinit var activity: MainActivity
        launchMain().onActivity { activity = it }
        compose.waitForTextIn({ activity.topView() }, "Hello Rowan \uD83D\uDC4B")
        assertTrue(activity.supportFragmentManager.fragments.last() is DashBoardFragment)

        // Waits for each expected title in turn, then checks the absent ones once; absence is only
        // checked after every expected title is on screen.
        fun tab(name: String, shown: List<String>, notShown: List<String>) {
            compose.onNodeWithText(name).performClick()
            shown.forEach { compose.waitForTextIn({ activity.topView() }, it) }
            assertTrue(notShown.none { it in activity.topView().texts() })
        }
        tab("Popular", listOf("Letters from the Lighthouse", "The Ember Crown"), listOf("The Clockmaker's Secret"))
        tab("Featured", listOf("The Ember Crown", "The Clockmaker's Secret"), listOf("Signals from Kepler Station"))
        tab("Latest", listOf("Letters from the Lighthouse", "The Ember Crown", "The Clockmaker's Secret"), listOf("Signals from Kepler Station"))
        tab("Coming soon", listOf("Signals from Kepler Station", "Harbour Lights"), listOf("The Ember Crown"))
    }

    @Test
    fun recreatingTheActivityKeepsOneDashboard() {
        logInReader()
        val app = launchMain()
        lateinit var activity: MainActivity
        app.onActivity { activity = it }
        compose.waitForTextIn({ activity.topView() }, "Hello Rowan \uD83D\uDC4B")
        // recreate() hands back the same scenario with a new activity, so the reference is taken
        // again.
        app.recreate().onActivity { activity = it }
        compose.waitForTextIn({ activity.topView() }, "Hello Rowan \uD83D\uDC4B")
        // Exactly one: the recreated activity must not add a second dashboard on top of the
        // restored one.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is DashBoardFragment })
    }

    /**
     * optBoolean reads a missing flag as false.
     */
    private fun termsAccepted(id: String) =
        ParseServerStandIn.get().objects("_User").first { it.getString("objectId") == id }.optBoolean("hasAcceptedTermsAndConditions")

    /**
     * True while any node shows the dialog title.
     */
    private fun termsDialogShown() = compose.onAllNodesWithText("Terms and conditions").fetchSemanticsNodes().isNotEmpty()

    @Test
    fun termsDialogAcceptSavesTheAcceptanceOnTheServer() {
        val id = logInReader(acceptedTerms = false)
        launchMain()
        compose.waitForText("Terms and conditions")
        compose.onNodeWithText("Accept").performClick()
        // Passes only when the server holds the acceptance and the dialog is gone.
        pumpUntil { termsAccepted(id) && !termsDialogShown() }
    }

    @Test
    fun termsDialogDeclineClosesItSavesNothingAndItStaysAwayForADay() {
        val id = logInReader(acceptedTerms = false)
        // use closes this first launch before the server is checked and the app is started again.
        launchMain().use {
            compose.waitForText("Terms and conditions")
            compose.onNodeWithText("Decline").performClick()
            pumpUntil { !termsDialogShown() }
        }
        assertFalse(termsAccepted(id))
        launchMain()
        // Waiting for a book title lets the dashboard finish loading before the dialog's absence
        // is checked.
        compose.waitForText("Letters from the Lighthouse")
        assertFalse(termsDialogShown())
    }
}
