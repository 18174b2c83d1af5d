/*
 * Checks how DeeplinkManager maps URIs to actions. A book path carrying bookId= yields
 * DeeplinkAction.Book with that id, even when a query string follows, and any other path yields
 * DeeplinkAction.NONE. A plain Application is configured, so the app's own application class is
 * not created for this parsing check.
 */
package com.book.obmero.domain.navigation.managers

import android.app.Application
import android.net.Uri
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class DeeplinkManagerTest {

    private val manager = DeeplinkManager()

    @Test
    fun bookLinkGivesTheBookAndOtherLinksGiveNone() {
        assertEquals(
            DeeplinkAction.Book("abc123"),
            manager.getDeepLinkAction(Uri.parse("https://obmero.app/book/bookId=abc123"))
        )
        assertEquals(
            DeeplinkAction.Book("abc123"),
            manager.getDeepLinkAction(Uri.parse("https://obmero.app/book/bookId=abc123?utm_source=mail"))
        )
        assertEquals(DeeplinkAction.NONE, manager.getDeepLinkAction(Uri.parse("https://obmero.app/profile/x=1")))
    }
}
