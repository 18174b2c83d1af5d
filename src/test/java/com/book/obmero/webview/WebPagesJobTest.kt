/*
 * Checks that the terms link on the registration screen and the privacy link on the subscription
 * screen each start WebViewActivity with the expected page. Started intents are taken from the
 * shadow activity's queue instead of being run. loadedUrl then launches each one itself and reads
 * the URL its WebView last loaded. The empty Compose rule has no activity of its own; it only
 * drives waits and node lookups in the activities the test launches.
 */
package com.book.obmero.webview

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.book.obmero.R
import com.book.obmero.launchMain
import com.book.obmero.presentation.onboarding.register.RegisterOneFragment
import com.book.obmero.presentation.subscription.SubscriptionActivity
import com.book.obmero.profile.pumpUntil
import com.book.obmero.profile.waitForText
import com.book.obmero.util.URL_STRING_EXTRA
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class WebPagesJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Opens the started intent's activity and returns the URL its WebView loaded. */
    private fun loadedUrl(started: Intent): String? {
        // Fails at once if the link started some other activity.
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        var url: String? = null
        ActivityScenario.launch<WebViewActivity>(started).onActivity {
            // The WebView is taken as the first child of the content frame. This holds only while
            // WebViewActivity makes it the root of its layout; any other view there throws
            // ClassCastException.
            url = shadowOf(it.window.decorView.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastLoadedUrl
        }
        return url
    }

    @Test
    fun termsAndPrivacyLinksOpenTheirPagesInTheWebView() {
        // Landing → join → RegisterOne: the terms link in the consent line
        launchMain().onActivity { activity ->
            compose.pumpUntil { activity.findViewById<TextView?>(R.id.landing_join_now_btn) != null }
            activity.findViewById<TextView>(R.id.landing_join_now_btn).performClick()
            // pumpUntil keeps idling the UI until the top fragment is the first registration step.
            compose.pumpUntil { activity.supportFragmentManager.fragments.last() is RegisterOneFragment }
            // The consent text must be a Spanned holding exactly one ClickableSpan. Its onClick is
            // called directly, because tapping a span's position is not simulated.
            val terms = activity.findViewById<TextView>(R.id.register_one_terms)
            (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(terms) }
            // nextStartedActivity takes the intent off the shadow's queue, so each start can be
            // read only once.
            val started = shadowOf(activity).nextStartedActivity
            assertEquals("https://publisher.example/terms-and-conditions", loadedUrl(started))
        }

        // The subscription screen's privacy link
        ActivityScenario.launch<SubscriptionActivity>(SubscriptionActivity.newIntent(ApplicationProvider.getApplicationContext())).onActivity { activity ->
            compose.waitForText("Privacy policy")
            compose.onNodeWithText("Privacy policy").performClick()
            val started = shadowOf(activity).nextStartedActivity
            // Checking both the extra and the loaded URL confirms that WebViewActivity loads
            // exactly what URL_STRING_EXTRA carries.
            assertEquals("https://reader.example/privacy-policy/", started.getStringExtra(URL_STRING_EXTRA))
            assertEquals("https://reader.example/privacy-policy/", loadedUrl(started))
        }
    }
}
