/*
 * Drives the whole onboarding flow of MainActivity through view bindings: landing, two register
 * screens, KYC, genres, user type and reading frequency, ending on DashBoard. At each step the
 * next button is first pressed with nothing filled in, the refusal is awaited, and only then are
 * valid values entered, so the order of clicks and waits is part of what is tested. The first test
 * then checks the new user on the server and in Room. The second starts from an account made
 * through SignUpRepository alone and expects the app to reopen RegisterTwo, where an under-age
 * date and a taken tag are refused.
 */
package com.book.obmero.onboarding

import android.widget.DatePicker
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.book.obmero.R
import com.book.obmero.appPart
import com.book.obmero.launchMain
import com.book.obmero.presentation.dashboard.DashBoardFragment
import com.book.obmero.presentation.onboarding.frequency.OnBoardingFrequencyFragment
import com.book.obmero.presentation.onboarding.genres.OnBoardingGenresFragment
import com.book.obmero.presentation.onboarding.kyc.KycFragment
import com.book.obmero.presentation.onboarding.land.LandingFragment
import com.book.obmero.presentation.onboarding.register.RegisterOneFragment
import com.book.obmero.presentation.onboarding.register.RegisterTwoFragment
import com.book.obmero.presentation.onboarding.usertype.UserTypeFragment
import com.book.obmero.pumpUntil
import com.book.obmero.runPumping
import com.book.obmero.user.SignUpRepository
import com.obmero.data.model.models.Genres
import com.obmero.data.model.models.Response
import com.parse.ParseServerStandIn
import kotlinx.coroutines.flow.last
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

@RunWith(AndroidJUnit4::class)
class SignUpJobTest {

    @get:Rule
    val compose = createEmptyComposeRule() // its infinite-animation policy stops the dashboard's endless loader

    /** Landing → join → every onboarding step (each first refusing its empty field) → DashBoard; the user stored on the server and in Room. */
    @Test
    fun signUpFromLandingReachesDashBoardWithTheNewUserStored() {
        // Every step runs inside onActivity, so the bindings and clicks act on the activity of
        // this launch.
        launchMain().onActivity { activity ->
            activity.awaitScreen<LandingFragment>().binding.landingJoinNowBtn.performClick()

            val one = activity.awaitScreen<RegisterOneFragment>().binding
            one.registerOneJoinNowBtn.performClick()
            activity.awaitMessage(string(R.string.register_one_email_error_toast))
            // The mixed-case email is expected back in lower case as the server username.
            one.registerOneEmailEdt.setText("New.Reader@example.com")
            for (weak in listOf("abc1234", "qwertyui")) { // the rules the screen lists: 8 characters, a letter and a number
                // Each weak value breaks one rule: "abc1234" has only seven characters and
                // "qwertyui" has no digit.
                one.registerOnePasswordEdt.setText(weak)
                one.registerOneJoinNowBtn.performClick()
                activity.awaitMessage(string(R.string.register_one_password_error_toast))
            }
            one.registerOnePasswordEdt.setText("secret12")
            one.registerOneJoinNowBtn.performClick()
            activity.awaitMessage(string(R.string.register_one_accept_terms_error_toast))
            // The terms are the last refusal; once they are checked, the click moves on to
            // RegisterTwo.
            one.registerOneTermsCheckbox.isChecked = true
            one.registerOneJoinNowBtn.performClick()

            val two = activity.awaitScreen<RegisterTwoFragment>().binding
            two.registerTwoNextBtn.performClick()
            activity.awaitMessage(string(R.string.usertag_error_toast))
            two.registerTwoUserTagEdt.setText("newreader")
            two.registerTwoNextBtn.performClick()
            activity.awaitMessage(string(R.string.dob_error_toast))
            (two.registerTwoDatePicker.getChildAt(0) as DatePicker).updateDate(1990, 4, 17)
            two.registerTwoNextBtn.performClick()

            val kyc = activity.awaitScreen<KycFragment>().binding
            kyc.kycNextBtn.performClick()
            // An empty name shows no message; the refusal is a shake animation started on the
            // field.
            pumpUntil { shadowOf(kyc.kycNameEdt).animations.isNotEmpty() } // the empty name shakes
            kyc.kycNameEdt.setText("Ada")
            kyc.kycNextBtn.performClick()

            val genres = activity.awaitScreen<OnBoardingGenresFragment>().binding
            // The title includes the name just typed on the KYC screen.
            assertEquals("What do you like to read, Ada?", genres.genresTitle.text.toString())
            genres.genresNextBtn.performClick()
            activity.awaitMessage(string(R.string.genres_empty_error_toast))
            // The genre list fills in after the screen opens, so the first item's holder must
            // exist before it can be clicked.
            pumpUntil { genres.genresRv.findViewHolderForAdapterPosition(0) != null }
            // Position 0 is the genre that the server check later expects as the first Genres
            // entry.
            genres.genresRv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            genres.genresNextBtn.performClick()

            val type = activity.awaitScreen<UserTypeFragment>().binding
            type.usertypeNextBtn.performClick()
            activity.awaitMessage(string(R.string.usertype_empty_error_toast))
            type.usertypeBoth.performClick()
            pump()
            type.usertypeNextBtn.performClick()

            val frequency = activity.awaitScreen<OnBoardingFrequencyFragment>().binding
            frequency.frequencyNextBtn.performClick()
            activity.awaitMessage(string(R.string.frequency_toast_error))
            frequency.frequencyDaily.performClick()
            frequency.frequencyNextBtn.performClick()

            activity.awaitScreen<DashBoardFragment>()
            assertTrue(activity.bottomNavBar().isShown)
            val server = ParseServerStandIn.get()
            // Waits on the value from the final step. single also requires exactly one user on the
            // server.
            pumpUntil { server.objects("_User").single().optString("readingFrequency") == "Daily" }
            val user = server.objects("_User").single()
            assertEquals("new.reader@example.com", user.getString("username"))
            assertEquals("newreader", user.getString("usertag"))
            assertEquals("Ada", user.getString("nickname"))
            assertEquals(Genres.entries.first().name, user.getJSONArray("likedGenres").getString(0))
            // Choosing both user types sets both the reader and the writer flags.
            assertTrue(user.getBoolean("isReader"))
            assertTrue(user.getBoolean("isWriter"))
            // Room, through the repository the application got from its component
            val local = runPumping { app.userRepository.getLocalUser(user.getString("objectId")) }!!
            assertEquals("newreader", local.userTag)
            assertEquals("Daily", local.readingFrequency)
        }
    }

    /** A signed-up user who left before finishing starts on RegisterTwo, where an under-age date and a taken user tag (typed with a space) are refused. */
    @Test
    fun unfinishedSignUpResumesOnRegisterTwoWhereUnderAgeAndTakenTagAreRefused() {
        ParseServerStandIn.loadSeed(app) // the seed author holds the tag "maraquill"
        val signedUp = runPumping {
            // Creates only the account, with no tag or birth date, so launching the app resumes
            // sign-up.
            appPart<SignUpRepository>("signUpRepositoryImpl").onSignUp("late@example.com", "secret12", true).last()
        }
        assertTrue(signedUp is Response.Success)

        launchMain().onActivity { activity ->
            val two = activity.awaitScreen<RegisterTwoFragment>().binding
            val picker = two.registerTwoDatePicker.getChildAt(0) as DatePicker
            // Typed with a capital and a space, the tag must still collide with the seeded
            // lower-case tag to be refused as taken.
            two.registerTwoUserTagEdt.setText("Mara Quill")
            // January 1st of ten years before the current year is under age, so an inline date
            // error appears instead of the flow moving on.
            picker.updateDate(Calendar.getInstance().get(Calendar.YEAR) - 10, 0, 1)
            two.registerTwoNextBtn.performClick()
            pumpUntil { two.registerTwoDateError.isShown }

            picker.updateDate(1990, 4, 17)
            // A valid date clears the inline error before Next is pressed again.
            pumpUntil { !two.registerTwoDateError.isShown }
            two.registerTwoNextBtn.performClick()
            activity.awaitMessage(string(R.string.usertag_taken_error_toast))
            // The refused tag keeps the flow on RegisterTwo, so KYC never opens.
            assertTrue(activity.supportFragmentManager.fragments.none { it is KycFragment })
        }
    }
}
