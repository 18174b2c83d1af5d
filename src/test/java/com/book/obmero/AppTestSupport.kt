package com.book.obmero

import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.book.obmero.presentation.main.MainActivity
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicReference
import kotlin.concurrent.thread

/** Runs [block] off the main thread while the main looper (where the Parse stand-in answers) is pumped. */
fun <T> runPumping(timeoutMs: Long = 20_000, block: suspend () -> T): T {
    val result = AtomicReference<Result<T>?>(null)
    thread { result.set(runCatching { kotlinx.coroutines.runBlocking { block() } }) }
    val end = System.currentTimeMillis() + timeoutMs
    while (result.get() == null) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    return result.get()!!.getOrThrow()
}

/** Pumps the main looper until [condition] holds (background work of the app answers on it). */
fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Every text on screen: TextViews and the Compose semantics texts. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ComposeView -> composeTexts()
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).takeIf { c -> c.isShown }?.texts() ?: emptyList() }
    else -> emptyList()
}.filter { it.isNotBlank() }

private fun ComposeView.composeTexts(): List<String> {
    val owner = (0 until childCount).map { getChildAt(it) }
        .firstOrNull { it is androidx.compose.ui.node.RootForTest } as? androidx.compose.ui.node.RootForTest
        ?: return emptyList()
    val out = mutableListOf<String>()
    fun walk(node: androidx.compose.ui.semantics.SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        node.children.forEach { walk(it) }
    }
    walk(owner.semanticsOwner.unmergedRootSemanticsNode)
    return out
}

fun MainActivity.screenTexts(): List<String> = window.decorView.texts()

fun launchMain(): ActivityScenario<MainActivity> = ActivityScenario.launch(MainActivity::class.java)

fun ActivityScenario<MainActivity>.activity(): MainActivity {
    lateinit var activity: MainActivity
    onActivity { activity = it }
    return activity
}

/** A part the app's Hilt singleton component builds (its private factory method [method]), for test setup. */
@Suppress("UNCHECKED_CAST")
fun <T> appPart(method: String): T {
    val component = (ApplicationProvider.getApplicationContext<Context>() as GeneratedComponentManagerHolder)
        .componentManager().generatedComponent()
    return component.javaClass.getDeclaredMethod(method).apply { isAccessible = true }.invoke(component) as T
}

/** Like waitUntil, but the main looper's clock also moves on (Compose frames, posted bindings, snackbars, delays). */
fun pumpUntil(timeoutMs: Long = 20_000, describe: () -> String = { "" }, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out waiting ${describe()}" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(5)
    }
}
