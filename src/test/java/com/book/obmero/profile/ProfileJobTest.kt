package com.book.obmero.profile

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.book.obmero.ObmeroApplication
import com.book.obmero.R
import com.book.obmero.appPart
import com.book.obmero.followers.FollowUserRepository
import com.book.obmero.launchMain
import com.book.obmero.presentation.follow.FollowFragment
import com.book.obmero.presentation.main.MainActivity
import com.book.obmero.presentation.profile.ProfileFragment
import com.book.obmero.runPumping
import com.book.obmero.user.LoginRepository
import com.book.obmero.util.showAsBottomSheet
import com.obmero.data.model.models.Response
import com.parse.ParseServerStandIn
import java.time.Duration
import kotlinx.coroutines.flow.last
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

const val AUTHOR_ID = "mAraQuill1"
const val AUTHOR_EMAIL = "mara.quill@example.com"
const val AUTHOR_PASSWORD = "seed-author-pass-1"
const val READER_EMAIL = "rowan.reader@example.com"
const val READER_PASSWORD = "Reader-pass-1"

/** The stand-in server, seeded (4 books of the author mara.quill). */
fun seeded(): ParseServerStandIn = ParseServerStandIn.get().also {
    if (it.objects("Book").isEmpty()) ParseServerStandIn.loadSeed(ApplicationProvider.getApplicationContext())
}

/** A reader's account on the server (Rowan, signed up elsewhere, origin given); its objectId. */
fun readerAccount(): String {
    val server = seeded()
    server.objects("_User").firstOrNull { it.optString("email") == READER_EMAIL }?.let { return it.getString("objectId") }
    return server.signUp(JSONObject().put("username", READER_EMAIL).put("email", READER_EMAIL).put("nickname", "Rowan")
        .put("usertag", "rowan").put("origin", "Other").put("isReader", true), READER_PASSWORD).getString("objectId")
}

/**
 * Logs [email] in through the app's own LoginRepository (preferences, Parse session and Room user are the app's),
 * so the app then starts logged in.
 */
fun logIn(email: String, password: String) {
    seeded()
    val result = runPumping { appPart<LoginRepository>("loginRepositoryImpl").onLogin(password, email).last() }
    check(result is Response.Success) { "log in failed: $result" }
}

/**
 * Lets the app run (main looper and Compose clocks moving on) until [condition] holds. State written by a click is
 * announced here: Compose's main dispatcher is a JVM-wide static that an earlier test's looper reset can leave stuck,
 * and then it never sends the snapshot's apply notifications. [idle] false skips the Compose test's idling (it never
 * gets idle while a dialog's text field has focus).
 */
fun ComposeTestRule.pumpUntil(timeoutMs: Long = 20_000, idle: Boolean = true, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Snapshot.sendApplyNotifications()
        if (idle) waitForIdle()
        mainClock.advanceTimeBy(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }
}

fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) = pumpUntil {
    runCatching { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)
}

/**
 * A node of the Compose dialog now shown, found through its window (the Compose test API never gets idle while the
 * dialog's text field has focus and its cursor blinks). Merged semantics, as a user sees the dialog.
 */
fun dialogNode(matches: (SemanticsConfiguration) -> Boolean): SemanticsNode? {
    val dialog = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing } ?: return null
    fun find(view: View): SemanticsNode? = when (view) {
        is RootForTest -> generateSequence(listOf(view.semanticsOwner.rootSemanticsNode)) { it.flatMap { n -> n.children }.ifEmpty { null } }
            .flatten().firstOrNull { matches(it.config) }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    return find(dialog.window!!.decorView)
}

fun dialogText(text: String, substring: Boolean = false) = dialogNode { config ->
    config.getOrNull(SemanticsProperties.Text).orEmpty().any { if (substring) text in it.text else it.text == text }
}

fun serverObject(className: String, id: String) = ParseServerStandIn.get().objects(className).first { it.getString("objectId") == id }

fun beansOf(userId: String) = ParseServerStandIn.get().objects("Beans").firstOrNull { it.getString("userId") == userId }?.getInt("quantity") ?: 0

/** Jobs 13 and 14: a reader on the seeded author's profile (book → author), follow lists. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w360dp-h1400dp")
class ProfileJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: MainActivity

    /** Logs the reader in, starts the app, opens a book from the home tab and taps its author. */
    private fun openAuthorProfileAsReader(): String {
        val readerId = readerAccount()
        logIn(READER_EMAIL, READER_PASSWORD)
        launchMain().onActivity { activity = it }
        compose.waitForText("The Ember Crown")
        compose.onAllNodesWithText("The Ember Crown").onFirst().performClick()
        val authorRow = hasText("MaraQuill") and hasContentDescription("image") and hasClickAction()
        compose.pumpUntil { runCatching { compose.onNode(authorRow).fetchSemanticsNode() }.isSuccess }
        compose.onNode(authorRow).performClick()
        compose.pumpUntil { activity.supportFragmentManager.fragments.last() is ProfileFragment }
        compose.waitForText("Give beans")
        return readerId
    }

    private fun following() = runPumping { appPart<FollowUserRepository>("followUserRepositoryImpl").getUserFollowingCount() }

    @Test
    fun authorProfileShowsTheAuthorsBooksAndCountsAndFollowsAndUnfollows() {
        val readerId = openAuthorProfileAsReader()
        // the author's books, coming-soon ones left out
        for (title in listOf("Letters from the Lighthouse", "The Ember Crown", "The Clockmaker's Secret")) compose.waitForText(title)
        compose.onNodeWithText("3").assertExists()
        compose.onNodeWithText("Writes short novels about small places and large secrets.").assertExists()
        compose.onNodeWithText("maraquill").assertExists() // the user tag under the name
        compose.onNode(hasText("Followers")).assertTextEquals("0", "Followers")
        assertEquals(0, following())

        compose.onNodeWithText("Follow").performClick()
        compose.waitForText("Unfollow")
        compose.onNode(hasText("Followers")).assertTextEquals("1", "Followers")
        assertEquals(listOf(readerId), serverObject("_User", AUTHOR_ID).getJSONArray("followers").let { a -> List(a.length()) { a.getString(it) } })
        assertEquals(1, following())

        compose.onNodeWithText("Unfollow").performClick()
        compose.waitForText("Follow")
        compose.onNode(hasText("Followers")).assertTextEquals("0", "Followers")
        assertEquals(0, following())
    }

    @Test
    fun giveBeansRejectsAnEmptyQuantityAndSendsAGivenOne() {
        val readerId = readerAccount()
        seeded().insertObject("Beans", JSONObject().put("userId", readerId).put("quantity", 10))
        openAuthorProfileAsReader()
        compose.onNodeWithText("Give beans").performClick()
        compose.pumpUntil(idle = false) { dialogText("Support MaraQuill") != null }
        dialogText("Give")!!.config[SemanticsActions.OnClick].action!!()
        compose.waitForText("Please enter how many beans")
        compose.onNodeWithText("Cancel").performClick()
        assertEquals(0, beansOf(AUTHOR_ID))

        compose.onNodeWithText("Give beans").performClick()
        compose.pumpUntil(idle = false) { dialogText("How many do you give to MaraQuill?", substring = true) != null }
        dialogNode { SemanticsActions.SetText in it }!!.config[SemanticsActions.SetText].action!!(AnnotatedString("3"))
        dialogText("Give")!!.config[SemanticsActions.OnClick].action!!()
        compose.pumpUntil { beansOf(AUTHOR_ID) == 3 }
        assertEquals(7, beansOf(readerId))
    }

    @Test
    fun followCountsOpenTheListsOfUsersAndAUserCanBeUnfollowedThere() {
        val readerId = readerAccount()
        seeded().updateObject("_User", AUTHOR_ID, JSONObject().put("followers", JSONArray(listOf(readerId))))
        seeded().updateObject("_User", readerId, JSONObject().put("following", JSONArray(listOf(AUTHOR_ID))))
        openAuthorProfileAsReader()
        // the author's profile → followers: the reader, who gets no follow button for themself
        compose.onNode(hasText("Followers")).performClick()
        compose.pumpUntil { activity.supportFragmentManager.fragments.last() is FollowFragment }
        compose.waitForText("rowan")

        // back to the home tab (list, profile, book), then your profile → following: the author, unfollowed there
        repeat(3) { activity.onBackPressedDispatcher.onBackPressed() }
        activity.findViewById<View>(R.id.profile).performClick()
        compose.waitForText("Rowan")
        compose.onNode(hasText("Following")).performClick()
        compose.pumpUntil { activity.supportFragmentManager.fragments.last() is FollowFragment }
        compose.waitForText("maraquill")
        compose.onNodeWithText("Unfollow").performClick()
        compose.waitForText("Follow")
        compose.pumpUntil { !serverObject("_User", AUTHOR_ID).getJSONArray("followers").toString().contains(readerId) }
    }

    /** The profile's bottom sheet (Ktx showAsBottomSheet): its content shows, and its hide callback closes it. */
    @Test
    fun aBottomSheetOverTheProfileShowsItsContentAndClosesThroughIt() {
        openAuthorProfileAsReader()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)
        val views = root.childCount
        (activity.supportFragmentManager.fragments.last() as ProfileFragment)
            .showAsBottomSheet(SheetState(true, { 100f }, { 100f })) { hide -> Text("Earn more beans", Modifier.clickable { hide() }) }
        compose.waitForText("Earn more beans")
        compose.onNodeWithText("Earn more beans").performClick()
        compose.pumpUntil { root.childCount == views }
    }
}
