/*
 * Takes MainActivity from the landing screen to the login form, drives its Compose fields through
 * every refusal, and then logs in successfully or requests a password reset. openLogin returns the
 * activity once LoginFragment is resumed and has a view. field(index) picks text fields by
 * position, with 0 used for the email and 1 for the password. Each awaitMessage waits for the
 * snackbar to appear and then to leave, so consecutive refusals are not queued behind one another.
 */
package com.book.obmero.onboarding

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.book.obmero.R
import com.book.obmero.activity
import com.book.obmero.browse.waitForText
import com.book.obmero.launchMain
import com.book.obmero.presentation.dashboard.DashBoardFragment
import com.book.obmero.presentation.login.LoginFragment
import com.book.obmero.presentation.onboarding.land.LandingFragment
import com.book.obmero.runPumping
import com.parse.ParseServerStandIn
import com.parse.ParseUser
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class LoginJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Clicks the landing login button only once LandingFragment is resumed with its view, and
     * returns the activity after the login screen is up.
     */
    private fun openLogin() = launchMain().activity().also {
        it.awaitScreen<LandingFragment>().binding.landingLoginBtn.performClick()
        it.awaitScreen<LoginFragment>()
    }

    /**
     * Throws if fewer text fields than index + 1 are on screen.
     */
    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    /** Landing → log in: empty email, empty password and a wrong password are refused with their messages; the right one opens DashBoard. */
    @Test
    fun logInRefusesEmptyFieldsAndAWrongPasswordThenOpensDashBoard() {
        // The seed supplies the account whose password is typed last and whose objectId and user
        // tag are checked.
        ParseServerStandIn.loadSeed(app)
        val activity = openLogin()
        val logIn = string(R.string.login_login)
        compose.onNodeWithText(logIn).performClick()
        activity.awaitMessage(string(R.string.login_email_error_toast))
        field(0).type("Mara.Quill@example.com")
        compose.onNodeWithText(logIn).performClick()
        activity.awaitMessage(string(R.string.login_password_error_toast))
        field(1).type("wrong-password-1")
        compose.onNodeWithText(logIn).performClick()
        // This message comes from the server's reply rather than a string resource, so it is
        // matched literally.
        activity.awaitMessage("Invalid username/password.")
        // The failed attempts must leave no Parse session behind.
        assertNull(ParseUser.getCurrentUser())

        // type replaces the whole field, so the wrong password is overwritten rather than appended
        // to.
        field(1).type("seed-author-pass-1")
        compose.onNodeWithText(logIn).performClick()
        activity.awaitScreen<DashBoardFragment>()
        compose.waitForText("The Ember Crown") // books loaded: a database first opened after the test binds its Room service while the next test sets up
        assertTrue(activity.bottomNavBar().isShown)
        assertEquals("mAraQuill1", ParseUser.getCurrentUser().objectId)
        // A user tag read back from Room for this id shows that the log-in also stored the user
        // locally.
        assertEquals("maraquill", runPumping { app.userRepository.getLocalUser("mAraQuill1") }!!.userTag)
    }

    /** Login → reset password: an empty email and an unknown one are refused; a known one gets the reset mail. */
    @Test
    fun resetPasswordSendsTheMailToAKnownEmailOnly() {
        val server = ParseServerStandIn.get()
        // Inserted straight into the server, so this user exists only to give the reset a known
        // email and has no password.
        val known = server.insertObject("_User", JSONObject().put("username", "known@example.com").put("email", "known@example.com"))
        val activity = openLogin()
        val reset = string(R.string.login_reset_password)
        compose.onNodeWithText(reset).performClick()
        activity.awaitMessage(string(R.string.login_email_error_toast))
        field(0).type("nobody@example.com")
        compose.onNodeWithText(reset).performClick()
        activity.awaitMessage(string(R.string.generic_toast_error))

        field(0).type("known@example.com")
        compose.onNodeWithText(reset).performClick()
        activity.awaitMessage(string(R.string.password_reset_success))
        // single fails if no reset mail or more than one was written. The mail must point at the
        // inserted user's objectId.
        val mail = server.objects("EmailOutbox").single { it.getString("kind") == "passwordReset" }
        assertEquals(known.getString("objectId"), mail.getString("userId"))
    }
}
