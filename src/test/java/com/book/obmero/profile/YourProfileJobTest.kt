/*
 * Drives the profile tab of MainActivity end to end, checking both what the Compose screens show
 * and what reaches the server held by ParseServerStandIn. Each test seeds server records where it
 * needs them and logs in as the seeded author through openYourProfile. It then walks the screens
 * by semantics matchers and waits with pumpUntil or waitForText before asserting on server
 * objects, Room DAOs or shared preferences. openSettings and openEditBook build on
 * openYourProfile, so they only work after the author is logged in and the activity is launched.
 */
package com.book.obmero.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasTextExactly
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.espresso.Espresso
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.book.obmero.ObmeroApplication
import com.book.obmero.R
import com.book.obmero.appPart
import com.book.obmero.launchMain
import com.book.obmero.presentation.editbook.EditBookFragment
import com.book.obmero.presentation.main.MainActivity
import com.book.obmero.presentation.onboarding.land.LandingFragment
import com.book.obmero.presentation.yourprofile.YourProfileFragment
import com.book.obmero.runPumping
import com.book.obmero.screenTexts
import com.book.obmero.texts
import com.com.obmero.database.beans.Bean
import com.com.obmero.database.beans.BeanDao
import com.com.obmero.database.book.BooksDao
import com.parse.ParseServerStandIn
import com.parse.ParseUser
import java.io.File
import kotlinx.coroutines.flow.first
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The tests never scroll, so this tall 360 by 1400 dp screen is what lets the checks reach every
 * profile row and book badge.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h1400dp")
class YourProfileJobTest {

    /**
     * The rule launches nothing itself: each test starts MainActivity through launchMain, and the
     * rule then finds whatever Compose content that activity shows.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Set once in openYourProfile; after a log out or account deletion the activity may be
     * recreated, so those tests read shown() instead.
     */
    private lateinit var activity: MainActivity
    /**
     * Kept so that shown() can ask the same scenario for its current activity.
     */
    private lateinit var app: ActivityScenario<MainActivity>

    /** The activity now shown (a logged-out session makes the app recreate it). */
    private fun shown(): MainActivity { var shown: MainActivity? = null; app.onActivity { shown = it }; return shown!! }

    /** Logged in as the seeded author: the app starts, the profile tab is tapped. */
    private fun openYourProfile() {
        // The login must come before launchMain so that the activity starts in a logged-in
        // session.
        logIn(AUTHOR_EMAIL, AUTHOR_PASSWORD)
        app = launchMain()
        app.onActivity { activity = it }
        // The bottom bar is only clickable once the activity has attached its first fragment.
        compose.pumpUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        // The tab bar is a View, so it is clicked directly rather than through the compose rule.
        activity.findViewById<View>(R.id.profile).performClick()
        // The author's usertag only appears once the profile has loaded its user data.
        compose.waitForText("maraquill")
    }

    private fun openSettings() {
        // performClick fails unless exactly one node matches, so these filters must narrow the
        // picture's siblings to the single text-less control that opens the settings menu.
        compose.onNode(hasClickAction() and hasAnySibling(hasContentDescription("profile")) and !hasContentDescription("profile")
            and !hasText("", substring = true)).performClick()
        // runCatching turns assertIsDisplayed's failure into a false result, so pumpUntil keeps
        // pumping until the menu is laid out.
        compose.pumpUntil { runCatching { compose.onNodeWithText("Log out").assertIsDisplayed() }.isSuccess }
    }

    @Test
    fun profileTabShowsYourBooksBeansFollowersFollowingAndTheSettingsMenu() {
        val server = seeded()
        // A Beans row of quantity 25 for the author is what the "25 beans" label is expected to
        // show.
        server.insertObject("Beans", JSONObject().put("userId", AUTHOR_ID).put("quantity", 25))
        // Two follower ids and one following id should become the counts 2 and 1 checked below.
        server.updateObject("_User", AUTHOR_ID, JSONObject().put("followers", JSONArray(listOf("f1", "f2"))).put("following", JSONArray(listOf("obmeRoTeam"))))
        openYourProfile()
        compose.waitForText("25 beans")
        // assertTextEquals compares the node's texts in order, so the count and its label must sit
        // in one merged node, count first.
        compose.onNode(hasText("Followers")).assertTextEquals("2", "Followers")
        compose.onNode(hasText("Following")).assertTextEquals("1", "Following")
        // The expected 4 matches the four seeded titles and the four Edit book badges checked
        // below.
        compose.onNodeWithText("4").assertExists()
        for (title in listOf("Letters from the Lighthouse", "The Ember Crown", "The Clockmaker's Secret", "Signals from Kepler Station"))
            compose.waitForText(title)
        compose.onAllNodesWithText("Edit book").assertCountEquals(4)
        compose.onNodeWithText("Log out").assertIsNotDisplayed()
        openSettings()
        for (row in listOf("Edit profile", "Withdraw funds", "Earn beans", "Support Obmero", "Delete account", "Help"))
            compose.onNodeWithText(row).assertIsDisplayed()
    }

    /**
     * Called anew at every assertion rather than kept in a val, so each check reads the server
     * record at that moment.
     */
    private fun serverUser() = serverObject("_User", AUTHOR_ID)

    @Test
    fun editProfileSavesNameTagAndBioAndRejectsATakenTag() {
        openYourProfile()
        openSettings()
        compose.onNodeWithText("Edit profile").performClick()
        compose.waitForText("Bio")
        // An indexed element of this collection is looked up again when it is acted on, so these
        // field handles still work after the screen is left and reopened; index 0 is the name, 1
        // the tag, 2 the bio.
        val fields = compose.onAllNodes(hasSetTextAction())
        // The test expects this tag to be refused as taken, and the server must keep the old
        // usertag.
        fields[1].performTextReplacement("obmero")
        compose.onNodeWithText("Save").performClick()
        compose.pumpUntil { "This usertag is already taken" in activity.screenTexts() }
        assertEquals("maraquill", serverUser().getString("usertag"))
        // the back arrow leaves without saving; the settings menu opens the screen again
        compose.onNode(hasText("Edit profile") and hasClickAction() and hasAnySibling(hasText("Name"))).performClick()
        // Going back leaves the profile fragment last in the manager's list.
        compose.pumpUntil { activity.supportFragmentManager.fragments.last() is YourProfileFragment }
        compose.onNodeWithText("Edit profile").performClick()
        compose.waitForText("Bio")

        fields[0].performTextReplacement("Mara Lune")
        fields[1].performTextReplacement("Mara_Q")
        fields[2].performTextReplacement("Writes about lighthouses.")
        compose.onNodeWithText("Save").performClick()
        compose.pumpUntil { "Done" in activity.screenTexts() }
        with(serverUser()) {
            // The typed name loses its space and the typed tag is lower-cased on the server, as
            // these expected values show.
            assertEquals("MaraLune", getString("nickname"))
            assertEquals("mara_q", getString("usertag"))
            assertEquals("Writes about lighthouses.", getString("authorBio"))
        }
        compose.waitForText("mara_q")
        compose.waitForText("Writes about lighthouses.")
        // the stored books are found by your id, not by the name they were stored under
        val profile = activity.supportFragmentManager.fragments.filterIsInstance<YourProfileFragment>().single()
        assertTrue("Letters from the Lighthouse" in profile.requireView().texts())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun tappingYourPictureSavesTheChosenImage() {
        openYourProfile()
        // A real PNG from the test resources is copied into the cache so that a file Uri can be
        // returned as the picker's result.
        val picture = File(activity.cacheDir, "me.png").apply {
            writeBytes(ParseServerStandIn::class.java.classLoader!!.getResourceAsStream("parse-seed/cover-romance.png")!!.readBytes())
        }
        // The Role.Image filter keeps the clickable picture apart from other nodes described as
        // "profile".
        compose.onNode(hasContentDescriptionExactly("profile") and hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image))
            .performClick()
        // The click must start a document picker for a result; the test answers it with
        // receiveResult as the system picker would.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The upload is only checked once the server user has an image field.
        compose.pumpUntil { serverUser().has("image") }
        val url = serverUser().getJSONObject("image").getString("url")
        // The local user row must come to hold the same URL the server stored.
        compose.pumpUntil { runPumping { (activity.application as ObmeroApplication).userRepository.getLocalUser() }?.image == url }
    }

    @Test
    fun logOutReturnsToLandingAndClearsLocalData() {
        openYourProfile()
        openSettings()
        // Books are present before logging out, so the empty check afterwards shows clearing
        // rather than an empty store.
        assertTrue(runPumping { appPart<BooksDao>("booksDao").getBooks() }.isNotEmpty())
        compose.onNodeWithText("Log out").performClick()
        compose.waitForText("Log out?")
        compose.onNodeWithText("Confirm").performClick()
        // shown() is used here because logging out can recreate the activity.
        compose.pumpUntil { shown().supportFragmentManager.fragments.any { it is LandingFragment } }
        val application = shown().application as ObmeroApplication
        assertFalse(application.sharedPrefs.getBoolean("USER_LOGGED_IN", false))
        assertNull(ParseUser.getCurrentUser())
        assertTrue(runPumping { appPart<BooksDao>("booksDao").getBooks() }.isEmpty())
    }

    @Test
    fun deleteAccountLogsTheDeletionOnTheServerAndReturnsToLandingWithLocalDataCleared() {
        // A Beans row of 35 gives the local bean row something to hold before deletion.
        seeded().insertObject("Beans", JSONObject().put("userId", AUTHOR_ID).put("quantity", 35))
        openYourProfile()
        // Waiting for the label ensures the bean row was stored locally, so the null check at the
        // end shows it was cleared.
        compose.waitForText("35 beans")
        openSettings()
        compose.onNodeWithText("Delete account").performClick()
        compose.waitForText("Delete your account?")
        compose.onNodeWithText("Confirm").performClick()
        compose.pumpUntil { shown().supportFragmentManager.fragments.any { it is LandingFragment } }
        // single() demands exactly one DeletedUserLog record, and it must name the author's id.
        assertEquals(AUTHOR_ID, ParseServerStandIn.get().objects("DeletedUserLog").single().getString("userId"))
        compose.pumpUntil { "Your account was deleted" in shown().screenTexts() } // the snackbar may show a little after the landing screen
        assertFalse((shown().application as ObmeroApplication).sharedPrefs.getBoolean("USER_LOGGED_IN", false))
        // The first emission of the bean flow must be null once local data is cleared.
        assertNull(runPumping<Bean?> { appPart<BeanDao>("beanDao").getBean().first() })
    }

    /** Profile tab → the "Edit book" badge of your first book (Letters from the Lighthouse). */
    private fun openEditBook() {
        openYourProfile()
        compose.waitForText("Edit book")
        // onFirst relies on the first badge belonging to the book named in the helper's comment.
        compose.onAllNodesWithText("Edit book").onFirst().performClick()
        compose.pumpUntil { activity.supportFragmentManager.fragments.last() is EditBookFragment }
        compose.waitForText("Mature content")
    }

    /**
     * The server record of the book that openEditBook opens.
     */
    private fun book() = serverObject("Book", "bkRomance1")

    /**
     * Turns a JSONArray into a List so that order and content compare with listOf.
     */
    private fun strings(array: JSONArray) = List(array.length()) { array.getString(it) }

    @Test
    fun editBookSavesTitleSummaryGenresTagsAndMatureFlag() {
        openEditBook()
        compose.onNode(hasSetTextAction() and hasText("Letters from the Lighthouse")).performTextReplacement("Letters from the Harbour")
        compose.onNode(hasSetTextAction() and hasText("A lighthouse keeper", substring = true)).performTextReplacement("A harbour story.")
        // The chip whose texts are the tag and "X" is the remove control; clicking it drops
        // seaside from the saved tags.
        compose.onNode(hasTextExactly("seaside", "X")).performClick()
        compose.onNode(hasSetTextAction() and hasText("Add a tag")).performTextInput("harbour")
        // The add button is the clickable child of the tag field that now holds the typed text.
        compose.onNode(hasClickAction() and hasParent(hasSetTextAction() and hasText("harbour"))).performClick()
        // Romance is removed first, so the genres saved afterwards are only the picked Fantasy,
        // stored lower-cased.
        compose.onNode(hasTextExactly("Romance", "X")).performClick()
        compose.onNode(hasText("Pick a genre")).performClick()
        compose.waitForText("Fantasy")
        compose.onNodeWithText("Fantasy").performClick()
        // Closes the genre picker so that the edit form takes the clicks again.
        Espresso.pressBack()
        // The first toggle is the mature-content switch, expected to save as adultContent true.
        compose.onAllNodes(isToggleable()).onFirst().performClick()
        compose.onNodeWithText("Save changes").performClick()

        // Saving is asynchronous, so the title change is awaited before the other fields are read.
        compose.pumpUntil { book().getString("title") == "Letters from the Harbour" }
        with(book()) {
            assertEquals("A harbour story.", getString("summary"))
            assertEquals(listOf("fantasy"), strings(getJSONArray("genres")))
            // The removed tag is gone and the new one is appended after the kept tags in their
            // order.
            assertEquals(listOf("letters", "slow burn", "harbour"), strings(getJSONArray("tags")))
            assertTrue(getBoolean("adultContent"))
        }
        compose.pumpUntil { "Done" in activity.screenTexts() }

        // back on your profile the saved book shows, and editing it again starts from the saved values
        Espresso.pressBack()
        compose.pumpUntil { activity.supportFragmentManager.fragments.last() is YourProfileFragment }
        compose.waitForText("Letters from the Harbour")
        // hasAnyAncestor limits the badge to the card of the renamed book.
        compose.onNode(hasText("Edit book") and hasAnyAncestor(hasText("Letters from the Harbour"))).performClick()
        compose.pumpUntil { activity.supportFragmentManager.fragments.last() is EditBookFragment }
        compose.waitForText("Mature content")
        compose.onNode(hasSetTextAction() and hasText("Letters from the Harbour")).assertExists()
        compose.onNode(hasSetTextAction() and hasText("A harbour story.")).assertExists()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aNewCoverIsSavedAndTheBookIsNotSavedWithoutCoverConsentOrWithAnEmptyTitle() {
        openEditBook()
        // The current cover URL is kept so that a new upload shows up as a changed URL.
        val oldCover = book().getJSONObject("coverImage").getString("url")
        val cover = File(activity.cacheDir, "cover.png").apply {
            writeBytes(ParseServerStandIn::class.java.classLoader!!.getResourceAsStream("parse-seed/cover-fantasy.png")!!.readBytes())
        }
        // On the edit screen, the clickable image next to Edit book opens the cover picker.
        compose.onNode(hasContentDescriptionExactly("profile") and hasClickAction() and hasAnySibling(hasText("Edit book"))).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(cover)))
        // The new cover reaches the server on its own, before Save changes is pressed.
        compose.pumpUntil { book().getJSONObject("coverImage").getString("url") != oldCover }

        compose.onNode(hasSetTextAction() and hasText("Letters from the Lighthouse")).performTextReplacement("Letters from the Harbour")
        compose.onNodeWithText("Save changes").performClick()
        // Without cover consent the save is refused with this message, and the server title stays
        // unchanged.
        compose.waitForText("The cover could not be loaded")
        assertEquals("Letters from the Lighthouse", book().getString("title"))
        // The second toggle is the cover consent; it is turned on before the empty-title attempt,
        // so that attempt fails only on the title.
        compose.onAllNodes(isToggleable())[1].performClick()
        compose.onNode(hasSetTextAction() and hasText("Letters from the Harbour")).performTextReplacement("")
        compose.onNodeWithText("Save changes").performClick()
        // An empty title gives the generic error and again leaves the server title unchanged.
        compose.pumpUntil { "Something went wrong, please try again" in activity.screenTexts() }
        assertEquals("Letters from the Lighthouse", book().getString("title"))

        // The title field is now empty, so typing into it gives the full new title, and with
        // consent given the save succeeds.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Letters from the Harbour")
        compose.onNodeWithText("Save changes").performClick()
        compose.pumpUntil { book().getString("title") == "Letters from the Harbour" }
    }
}
