package com.book.obmero.start

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.book.obmero.launchMain
import com.book.obmero.screenTexts
import com.book.obmero.waitUntil
import com.parse.ParseServerStandIn
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): the host starts the app from its manifest (ObmeroApplication, then the
 * launcher MainActivity) with the Parse stand-in seeded from stubs/seed, prints the first screen's
 * texts and writes its screenshot. Run with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        ParseServerStandIn.loadSeed(ApplicationProvider.getApplicationContext())
        launchMain().onActivity { activity ->
            waitUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("First screen: " + activity.supportFragmentManager.fragments.last().javaClass.simpleName)
            activity.screenTexts().forEach { println("  $it") }
            println("Screenshot: ${png.absolutePath}")
        }
    }
}
