package com.book.obmero.onboarding

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.book.obmero.ObmeroApplication
import com.book.obmero.presentation.main.MainActivity
import com.book.obmero.pumpUntil
import com.book.obmero.screenTexts
import org.robolectric.Shadows.shadowOf
import java.time.Duration

val app: ObmeroApplication get() = ApplicationProvider.getApplicationContext()

fun string(id: Int): String = app.getString(id)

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
