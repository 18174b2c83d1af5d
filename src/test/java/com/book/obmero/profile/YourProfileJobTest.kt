package com.book.obmero.profile

import android.view.View
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.*
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.book.obmero.R
import com.book.obmero.launchMain
import com.book.obmero.presentation.main.MainActivity
import com.parse.ParseServerStandIn
import org.json.JSONArray
import org.json.JSONObject
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasContentDescriptionExactly
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.test.performTextReplacement
import com.book.obmero.ObmeroApplication
import com.book.obmero.runPumping
import com.book.obmero.screenTexts
import com.book.obmero.presentation.onboarding.land.LandingFragment
import com.com.obmero.database.book.BooksDao
import com.parse.ParseUser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.hasTextExactly
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextInput
import androidx.test.espresso.Espresso
import com.book.obmero.presentation.editbook.EditBookFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h1400dp")
class YourProfileJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: MainActivity
    private lateinit var app: ActivityScenario<MainActivity>

    /** The activity now shown (a logged-out session makes the app recreate it). */
    private fun shown(): MainActivity { var shown: MainActivity? = null; app.onActivity { shown = it }; return shown!! }

    /** Logged in as the seeded author: the app starts, the profile tab is tapped. */
    private fun openYourProfile() {
        logIn(AUTHOR_EMAIL, AUTHOR_PASSWORD)
        app = launchMain()
        app.onActivity { activity = it }
        compose.pumpUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        activity.findViewById<View>(R.id.profile).performClick()
        compose.waitForText("maraquill")
    }

    private fun openSettings() {
        compose.onNode(hasClickAction() and hasAnySibling(hasContentDescription("profile")) and !hasContentDescription("profile")
            and !hasText("", substring = true)).performClick()
        compose.pumpUntil { runCatching { compose.onNodeWithText("Log out").assertIsDisplayed() }.isSuccess }
    }


    private fun serverUser(id: String = AUTHOR_ID) = ParseServerStandIn.get().objects("_User").first { it.getString("objectId") == id }

    @Test
    fun editProfileSavesNameTagAndBioAndRejectsATakenTag() {
        openYourProfile()
        openSettings()
        compose.onNodeWithText("Edit profile").performClick()
        compose.waitForText("Bio")
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[1].performTextReplacement("obmero")
        compose.onNodeWithText("Save").performClick()
        compose.pumpUntil { "This usertag is already taken" in activity.screenTexts() }
        assertEquals("maraquill", serverUser().getString("usertag"))

        fields[0].performTextReplacement("Mara Quill")
        fields[1].performTextReplacement("Mara_Q")
        fields[2].performTextReplacement("Writes about lighthouses.")
        compose.onNodeWithText("Save").performClick()
        compose.pumpUntil { "Done" in activity.screenTexts() }
        with(serverUser()) {
            assertEquals("MaraQuill", getString("nickname"))
            assertEquals("mara_q", getString("usertag"))
            assertEquals("Writes about lighthouses.", getString("authorBio"))
        }
        compose.waitForText("mara_q")
        compose.waitForText("Writes about lighthouses.")
    }


    @Test
    fun logOutReturnsToLandingAndClearsLocalData() {
        openYourProfile()
        openSettings()
        assertTrue(runPumping { appPart<BooksDao>("booksDao").getBooks() }.isNotEmpty())
        compose.onNodeWithText("Log out").performClick()
        compose.waitForText("Log out?")
        compose.onNodeWithText("Confirm").performClick()
        compose.pumpUntil { shown().supportFragmentManager.fragments.any { it is LandingFragment } }
        val application = shown().application as ObmeroApplication
        assertFalse(application.sharedPrefs.getBoolean("USER_LOGGED_IN", false))
        assertNull(ParseUser.getCurrentUser())
        assertTrue(runPumping { appPart<BooksDao>("booksDao").getBooks() }.isEmpty())
    }

    @Test
    fun deleteAccountLogsTheDeletionOnTheServerAndReturnsToLanding() {
        openYourProfile()
        openSettings()
        compose.onNodeWithText("Delete account").performClick()
        compose.waitForText("Delete your account?")
        compose.onNodeWithText("Confirm").performClick()
        compose.pumpUntil { shown().supportFragmentManager.fragments.any { it is LandingFragment } }
        assertEquals(AUTHOR_ID, ParseServerStandIn.get().objects("DeletedUserLog").single().getString("userId"))
        assertTrue("Your account was deleted" in shown().screenTexts())
        assertFalse((shown().application as ObmeroApplication).sharedPrefs.getBoolean("USER_LOGGED_IN", false))
    }

    /** Profile tab → the "Edit book" badge of your first book (Letters from the Lighthouse). */
    private fun openEditBook() {
        openYourProfile()
        compose.waitForText("Edit book")
        compose.onAllNodesWithText("Edit book").onFirst().performClick()
        compose.pumpUntil { activity.supportFragmentManager.fragments.last() is EditBookFragment }
        compose.waitForText("Mature content")
    }

    private fun book() = serverObject("Book", "bkRomance1")

    private fun strings(array: JSONArray) = List(array.length()) { array.getString(it) }


}
