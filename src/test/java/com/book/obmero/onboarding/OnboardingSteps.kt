package com.book.obmero.onboarding

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.book.obmero.ObmeroApplication
import com.book.obmero.presentation.main.MainActivity
import com.book.obmero.screenTexts
import com.book.obmero.util.preferences.SharedPreferencesManager
import org.robolectric.Shadows.shadowOf
import java.time.Duration

val app: ObmeroApplication get() = ApplicationProvider.getApplicationContext()

fun string(id: Int): String = app.getString(id)

/** The preferences manager is one per process: a test starts without what an earlier test of this JVM left there. */
fun clearPreferences() = SharedPreferencesManager.getInstance(app).resetUserData()

/** A binding as the app's Hilt component builds it (its private provision method), e.g. "signUpRepositoryImpl". */
@Suppress("UNCHECKED_CAST")
fun <T> fromComponent(provision: String): T {
    val component = app.generatedComponent()
    return component.javaClass.getDeclaredMethod(provision).apply { isAccessible = true }.invoke(component) as T
}

fun ActivityScenario<MainActivity>.activity(): MainActivity {
    lateinit var activity: MainActivity
    onActivity { activity = it }
    return activity
}

/** Pumps the main looper with the clock moving on (posted bindings, snackbars, delays) until [condition] holds. */
fun pumpUntil(timeoutMs: Long = 20_000, describe: () -> String = { "" }, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting ${describe()}" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
}

fun pump(ms: Long = 200) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** The top fragment of type [F] once its view is up. */
inline fun <reified F : Fragment> MainActivity.awaitScreen(): F {
    var found: F? = null
    pumpUntil(describe = { "for ${F::class.simpleName}: ${supportFragmentManager.fragments} ${screenTexts()}" }) {
        found = supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull { it.isResumed && it.view != null }
        found != null
    }
    return found!!
}

/** Waits for the snackbar [text], then for it to time out, so the next message is not queued behind it. */
fun MainActivity.awaitMessage(text: String) {
    pumpUntil(describe = { "for \"$text\": ${screenTexts()}" }) { text in screenTexts() }
    pumpUntil { text !in screenTexts() }
}

/** Types into a Compose text field as the keyboard would (its whole text replaced). */
fun SemanticsNodeInteraction.type(value: String) = performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString(value)) }
