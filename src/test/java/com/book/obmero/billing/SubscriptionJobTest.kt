/*
 * Checks subscription state along two paths. The first is SubscriptionActivity, opened after the
 * seeded author logs in, whose purchase and restore buttons end on the error description when no
 * Play Store is present. The second is one run of UserStateSyncWorker through WorkManager. Either
 * way the outcome is read back through app.isUserSubscribedUseCase(). Some tests plant a true
 * IS_SUBSCRIPTION_ACTIVE first, so a false result shows the cached value was rewritten. A paid
 * state comes only from a Subscription object the test inserts on the server.
 */
package com.book.obmero.billing

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.book.obmero.ObmeroApplication
import com.book.obmero.R
import com.book.obmero.beans.AUTHOR_ID
import com.book.obmero.beans.logInSeedAuthor
import com.book.obmero.presentation.subscription.SubscriptionActivity
import com.book.obmero.waitUntil
import com.parse.ParseServerStandIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class SubscriptionJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * The application must be an ObmeroApplication; the tests use its sharedPrefs and
     * isUserSubscribedUseCase.
     */
    private val app = ApplicationProvider.getApplicationContext<ObmeroApplication>()

    private fun runSyncWorker(): WorkInfo.State {
        // The host leaves ApplicationInfo.processName unset (a device sets it to the package name);
        // without it WorkManager takes this for a secondary process and never runs work.
        app.applicationInfo.processName = app.packageName
        val workManager = WorkManager.getInstance(app)
        val request = OneTimeWorkRequestBuilder<UserStateSyncWorker>().build()
        workManager.enqueue(request)
        // isFinished is true for succeeded, failed and cancelled alike. The state is returned so
        // that callers can demand SUCCEEDED.
        waitUntil { workManager.getWorkInfoById(request.id).get()?.state?.isFinished == true }
        return workManager.getWorkInfoById(request.id).get()!!.state
    }

    private fun text(id: Int) = app.getString(id)

    private fun waitForText(id: Int) =
        compose.waitUntil(10_000) { runCatching { compose.onNodeWithText(text(id)).fetchSemanticsNode() }.isSuccess }

    private fun openSubscription(): ActivityScenario<SubscriptionActivity> {
        // The login scenario is closed at once; the subscription activity then runs alone on the
        // logged-in state.
        logInSeedAuthor().close()
        // The intent the reader's subscribe button launches.
        return ActivityScenario.launch<SubscriptionActivity>(SubscriptionActivity.newIntent(app)).also {
            // The screen counts as loaded once its call-to-action text shows.
            waitForText(R.string.subscription_cta)
        }
    }

    @Test
    fun aPurchaseWithNoPlayStoreEndsUnpaidWithItsError() {
        openSubscription().use {
            compose.onNodeWithText(text(R.string.subscription_monthly)).assertExists()
            compose.onNodeWithText(text(R.string.subscription_six_month)).assertExists()

            compose.onNodeWithText(text(R.string.subscription_cta)).performClick()

            waitForText(R.string.subscription_error_description)
            assertFalse(app.isUserSubscribedUseCase())
            // The failed purchase left no Subscription object on the server.
            assertTrue(ParseServerStandIn.get().objects("Subscription").isEmpty())
        }
    }

    @Test
    fun aRestoreWithNoSubscriptionEndsUnpaidWithItsError() {
        openSubscription().use {
            // Planted after the screen has loaded, so the false read below comes from the restore,
            // not from start-up.
            app.sharedPrefs.insertBoolean("IS_SUBSCRIPTION_ACTIVE", true) // a stale cached value

            compose.onNodeWithText(text(R.string.subscription_restore_purchase)).performClick()

            waitForText(R.string.subscription_error_description)
            assertFalse(app.isUserSubscribedUseCase())
        }
    }

    @Test
    fun dailySyncRechecksTheSubscriptionAndCachesItUnpaid() {
        app.sharedPrefs.insertBoolean("IS_SUBSCRIPTION_ACTIVE", true) // a stale cached value

        // The worker must succeed, not just finish, before the cached state is read.
        assertEquals(WorkInfo.State.SUCCEEDED, runSyncWorker())
        assertFalse(app.isUserSubscribedUseCase())
        // Scheduled daily only when remote config enables subscriptions; its default here is off.
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("DailyUserStateSyncWorker").get().isEmpty())
    }

    @Test
    fun dailySyncReadsAPaidServerSubscriptionAsPaid() {
        // Logs the author in first, so the worker has a user whose subscription it can look up.
        logInSeedAuthor().close()
        // Only test code makes a subscription paid.
        ParseServerStandIn.get().insertObject("Subscription", JSONObject().put("userId", AUTHOR_ID).put("active", true))

        assertEquals(WorkInfo.State.SUCCEEDED, runSyncWorker())
        // The worker copied the server's active subscription into what isUserSubscribedUseCase
        // reads.
        assertTrue(app.isUserSubscribedUseCase())
    }
}
