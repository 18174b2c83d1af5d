/*
 * Drives the bean flows end to end. logInSeedAuthor loads the ParseServerStandIn seed, may give
 * the author a Beans row, logs in through LoginViewModel in a first activity and returns a fresh
 * logged-in launch. openSettingsRow then reaches the Earn beans, Withdraw funds or Support row
 * from the Profile tab, and each test types into the Compose fields. Results are checked both on
 * screen and on the server, through beansOnServer and the WithdrawalRequest and BeanTransaction
 * objects. Every test seeds 20 beans, so each expected balance is 20 minus what was sent.
 */
package com.book.obmero.beans

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.book.obmero.R
import com.book.obmero.activity
import com.book.obmero.domain.navigation.Command
import com.book.obmero.launchMain
import com.book.obmero.presentation.earnbeans.EarnBeansFragment
import com.book.obmero.presentation.login.LoginEvent
import com.book.obmero.presentation.login.LoginViewModel
import com.book.obmero.presentation.main.MainActivity
import com.book.obmero.pumpUntil
import com.book.obmero.screenTexts
import com.book.obmero.waitUntil
import com.parse.ParseServerStandIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * ObjectId of the seeded author who logs in; SubscriptionJobTest reuses it.
 */
internal const val AUTHOR_ID = "mAraQuill1"
/**
 * User whose Beans row receives what the Support flow sends.
 */
internal const val PLATFORM_ID = "obmeRoTeam"

/**
 * Seeds the stand-in server, gives the seeded author [beans] beans on the server, logs in through the
 * Login screen's view model (LogInUseCase → LoginRepository) and starts the app again, logged in.
 */
internal fun logInSeedAuthor(beans: Int = 0): ActivityScenario<MainActivity> {
    // The seed is loaded before the Beans row is added and before logging in, so the login finds
    // the seeded author's account.
    ParseServerStandIn.loadSeed(ApplicationProvider.getApplicationContext())
    // With the default of 0 no row is added, and beansOnServer then reads the author's balance as
    // 0.
    if (beans > 0) ParseServerStandIn.get().insertObject("Beans", JSONObject().put("userId", AUTHOR_ID).put("quantity", beans))
    launchMain().use { landing ->
        landing.onActivity { activity ->
            val login = ViewModelProvider(activity)[LoginViewModel::class.java]
            login.handleEvent(LoginEvent.EmailUpdate("mara.quill@example.com"))
            login.handleEvent(LoginEvent.PasswordUpdate("seed-author-pass-1"))
            login.handleEvent(LoginEvent.LoginClick)
            // An AddFragment navigation command is taken as the end of the login. use then closes
            // this first activity, and the launch below starts logged in.
            waitUntil { login.navigation.value is Command.AddFragment }
        }
    }
    return launchMain()
}

/**
 * Only the first Beans row with that userId counts; no matching row gives 0.
 */
internal fun beansOnServer(userId: String): Int =
    ParseServerStandIn.get().objects("Beans").firstOrNull { it.getString("userId") == userId }?.getInt("quantity") ?: 0

@RunWith(AndroidJUnit4::class)
class BeansJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Formats string resources with arguments, so assertions follow the app's own wording; e.g.
     * text(R.string.your_profile_beans, 20) yields that string with 20 filled in.
     */
    private fun text(id: Int, vararg args: Any) = ApplicationProvider.getApplicationContext<android.app.Application>().getString(id, *args)

    /** Profile tab → settings icon → the settings row named [row]. */
    private fun openSettingsRow(activity: MainActivity, row: Int) {
        // Waits for the first screen to attach before the Profile item is clicked.
        waitUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        activity.findViewById<View>(R.id.profile).performClick()
        // The settings icon: the one clickable node with neither text nor a description.
        val settingsIcon = SemanticsMatcher("settings icon") {
            SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config &&
                SemanticsProperties.ContentDescription !in it.config
        }
        // fetchSemanticsNode throws while no node, or more than one, matches. runCatching turns
        // that into false, and the wait gives up after 10 s.
        compose.waitUntil(10_000) { runCatching { compose.onNode(settingsIcon).fetchSemanticsNode() }.isSuccess }
        compose.onNode(settingsIcon).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(text(row)).performClick()
        compose.waitForIdle()
    }

    /**
     * Passes once exactly one node shows the text, since fetchSemanticsNode fails on zero or
     * several matches.
     */
    private fun ComposeTestRule.waitForText(text: String) =
        pumpUntil { runCatching { onNodeWithText(text).fetchSemanticsNode() }.isSuccess }

    @Test
    fun earnBeansOffersTheOfferwallAndTheRewardedAdThroughTheirStandIns() {
        val activity = logInSeedAuthor(beans = 20).activity()
        openSettingsRow(activity, R.string.settings_earn_beans)
        // The earn screen shows the seeded 20 before anything is pressed.
        compose.waitForText(text(R.string.your_profile_beans, 20))
        // Confirms the row put EarnBeansFragment last among the fragments, on top.
        waitUntil { activity.supportFragmentManager.fragments.last() is EarnBeansFragment }
        compose.waitForText(text(R.string.earn_beans_start_rewarder_ad))

        // Offerwall: the stand-in has no offers, so the request fails and the screen says so.
        compose.onNodeWithText(text(R.string.earn_beans_start_oferwall)).performClick()
        compose.waitForText(text(R.string.generic_toast_error))

        // Rewarded ad: no ad fills; the code shows nothing for it (its error callback is empty) and pays nothing.
        compose.onNodeWithText(text(R.string.earn_beans_start_rewarder_ad)).performClick()
        compose.waitForIdle()
        assertTrue(activity.supportFragmentManager.fragments.last() is EarnBeansFragment)
        // Nothing was paid: the balance is still the seeded 20, and no BeanTransaction was
        // written.
        assertEquals(20, beansOnServer(AUTHOR_ID))
        assertTrue(ParseServerStandIn.get().objects("BeanTransaction").isEmpty())
    }

    @Test
    fun withdrawFundsSendsTheRequestForAValidEmailAndAmount() {
        val activity = logInSeedAuthor(beans = 20).activity()
        openSettingsRow(activity, R.string.settings_withdraw_funds)
        // The balance argument here is the string "20", not an Int.
        compose.waitForText(text(R.string.withdraw_beans_count, "20"))

        compose.onNodeWithText("PayPal email").performTextInput("mara@pay.example") // the hints show no count
        compose.onNodeWithText("Beans").performTextInput("5")
        compose.onNodeWithText(text(R.string.withdraw_request_withdrawal)).performClick()

        waitUntil { text(R.string.withdraw_funds_success) in activity.screenTexts() }
        // single() fails unless exactly one request was stored, so the click sent one request, not
        // several.
        val request = ParseServerStandIn.get().objects("WithdrawalRequest").single()
        assertEquals("mara@pay.example", request.getString("paypalEmail"))
        assertEquals(5, request.getInt("quantity"))
        // The withdrawal comes off the server balance at once: 20 - 5 = 15.
        assertEquals(15, beansOnServer(AUTHOR_ID))
    }

    @Test
    fun withdrawFundsRejectsAnInvalidEmailAndAnEmptyAmount() {
        val activity = logInSeedAuthor(beans = 20).activity()
        openSettingsRow(activity, R.string.settings_withdraw_funds)
        compose.waitForText(text(R.string.withdraw_beans_count, "20"))

        compose.onNodeWithText(text(R.string.withdraw_paypal_email)).performTextInput("not-an-email")
        compose.onNodeWithText(text(R.string.give_beans_edt_hint)).performTextInput("5")
        compose.onNodeWithText(text(R.string.withdraw_request_withdrawal)).performClick()
        // A bad email with a valid amount must bring up the email error.
        waitUntil { text(R.string.withdraw_funds_email_error) in activity.screenTexts() }

        // Each field is found again by the text typed into it earlier.
        compose.onNodeWithText("not-an-email").performTextReplacement("mara@pay.example")
        compose.onNodeWithText("5").performTextReplacement("")
        compose.onNodeWithText(text(R.string.withdraw_request_withdrawal)).performClick()
        // A valid email with an empty amount must then bring up the amount error.
        waitUntil { text(R.string.withdraw_funds_amount_error) in activity.screenTexts() }

        // Neither rejected attempt reached the server: no request was stored and the balance is
        // unchanged.
        assertTrue(ParseServerStandIn.get().objects("WithdrawalRequest").isEmpty())
        assertEquals(20, beansOnServer(AUTHOR_ID))
    }

    @Test
    fun supportTheAppSendsBeansToThePlatform() {
        val activity = logInSeedAuthor(beans = 20).activity()
        openSettingsRow(activity, R.string.settings_support_obmero)
        compose.waitForText(text(R.string.support_obmero_subtitle))

        compose.onNodeWithText(text(R.string.give_beans_edt_hint)).performTextInput("5")
        compose.onNodeWithText(text(R.string.give_beans_dialog_action_positive)).performClick()

        // The balances are read only after the earn_beans_dialog_title text appears.
        compose.waitForText(text(R.string.earn_beans_dialog_title))
        // 5 moved: the author's 20 drops to 15, and the platform's Beans count reads 5.
        assertEquals(15, beansOnServer(AUTHOR_ID))
        assertEquals(5, beansOnServer(PLATFORM_ID))
    }

    @Test
    fun supportTheAppRejectsAnEmptyQuantityAndShowsTheServersRefusal() {
        val activity = logInSeedAuthor(beans = 20).activity()
        openSettingsRow(activity, R.string.settings_support_obmero)
        compose.waitForText(text(R.string.support_obmero_subtitle))

        // Presses the positive button with the quantity field left empty.
        compose.onNodeWithText(text(R.string.give_beans_dialog_action_positive)).performClick()

        // The empty quantity is refused, and the balance stays 20.
        compose.waitForText(text(R.string.earn_beans_empty_quantity))
        assertEquals(20, beansOnServer(AUTHOR_ID))

        // Closes the dialog and opens it again from the settings row, which is still on screen.
        compose.onNodeWithText(text(R.string.give_beans_dialog_action_negative)).performClick()
        compose.onNodeWithText(text(R.string.settings_support_obmero)).performClick()
        compose.onNodeWithText(text(R.string.give_beans_edt_hint)).performTextInput("50") // more than you have
        compose.onNodeWithText(text(R.string.give_beans_dialog_action_positive)).performClick()
        // 50 exceeds the 20 held. The refusal shows as the generic error, and the balance is
        // untouched.
        compose.waitForText(text(R.string.generic_toast_error))
        assertEquals(20, beansOnServer(AUTHOR_ID))
    }
}
