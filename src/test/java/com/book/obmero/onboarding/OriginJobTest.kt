/*
 * Follows a user who signs up and logs in through the app's own repositories, then starts
 * MainActivity twice. On the first start, DashBoard shows with five bottom tabs and the origin
 * sheet tagged ORIGIN_FRAGMENT opens. Picking an answer writes it to the server's user and to the
 * local user in Room, and the call-to-action button closes the sheet. The second start, after the
 * first activity is closed, must show no such sheet.
 */
package com.book.obmero.onboarding

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.DialogFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.book.obmero.R
import com.book.obmero.activity
import com.book.obmero.appPart
import com.book.obmero.launchMain
import com.book.obmero.presentation.dashboard.DashBoardFragment
import com.book.obmero.pumpUntil
import com.book.obmero.runPumping
import com.book.obmero.user.LoginRepository
import com.book.obmero.user.SignUpRepository
import com.obmero.data.model.models.Response
import com.parse.ParseServerStandIn
import kotlinx.coroutines.flow.last
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class OriginJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A logged-in user with no origin starts on DashBoard with the bottom navigation and the Origin question;
     * the answer is saved on the user and the sheet closes; the next start asks no more.
     */
    @Test
    fun loggedInUserStartsOnDashBoardAndAnswersTheOriginQuestionOnce() {
        // Sign-up then log-in through the app's repositories: the same credentials work, a wrong password fails.
        val signUp = appPart<SignUpRepository>("signUpRepositoryImpl")
        val logIn = appPart<LoginRepository>("loginRepositoryImpl")
        // The order matters: the user must exist before either log-in, and the right password
        // comes last, so its session is the one the app starts with.
        runPumping {
            assertTrue(signUp.onSignUp("reader@example.com", "secret12", true).last() is Response.Success)
            assertTrue(logIn.onLogin("wrong-pass", "reader@example.com").last() is Response.Error)
            assertTrue(logIn.onLogin("secret12", "reader@example.com").last() is Response.Success)
        }

        val firstStart = launchMain()
        val activity = firstStart.activity()
        activity.awaitScreen<DashBoardFragment>()
        val nav = activity.bottomNavBar()
        assertTrue(nav.isShown)
        // Both lists are sorted, so the menu's order does not matter, only that these five ids and
        // no others are present.
        assertEquals(
            listOf(R.id.home, R.id.explore, R.id.library, R.id.notifications, R.id.profile).sorted(),
            (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId }.sorted()
        )
        // Looked up on every call because the dialog fragment is added and removed during the
        // test; null means the sheet is gone.
        fun sheet() = activity.supportFragmentManager.findFragmentByTag("ORIGIN_FRAGMENT") as DialogFragment?
        pumpUntil { sheet()?.dialog?.isShowing == true }
        compose.onNodeWithText(string(R.string.origin_fragment_description)).assertExists()
        compose.onNodeWithText("Instagram").performClick()

        val server = ParseServerStandIn.get()
        // single also requires that the signed-up user is the only user on the server.
        pumpUntil { server.objects("_User").single().optString("origin") == "Instagram" }
        // Room, through the repository the application got from its component
        pumpUntil { runPumping { app.userRepository.getLocalUser() }?.origin == "Instagram" }
        compose.onNodeWithText(string(R.string.origin_fragment_cta_button)).performClick()
        pumpUntil { sheet() == null }
        firstStart.close()

        val nextStart = launchMain().activity()
        nextStart.awaitScreen<DashBoardFragment>()
        // Two seconds of looper time give the sheet a chance to appear before its absence is
        // asserted.
        pump(2000)
        assertNull(nextStart.supportFragmentManager.findFragmentByTag("ORIGIN_FRAGMENT"))
    }
}
