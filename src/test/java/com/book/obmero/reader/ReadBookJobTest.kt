/*
 * Drives reading a book end to end: from the book screen through the email check into
 * ReaderActivity, then the chapter list, swipes, rating, chapter reactions, bookmarks and reading
 * settings. Server data lives in ParseServerStandIn.get() and local rows in BooksDao. The reader
 * is launched through ActivityScenario, either from the intent MainActivity started or by
 * openInReader, which prepares the stored book first. The reader mixes Views and Compose, so the
 * helpers at the end walk the View tree and each ComposeView's unmerged semantics tree and click
 * nodes by position, bypassing the compose rule. Every wait polls with pumpUntil until the
 * asynchronous save or redraw is seen.
 */
package com.book.obmero.reader

import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.book.obmero.ObmeroApplication
import com.book.obmero.R
import com.book.obmero.appPart
import com.book.obmero.browse.READER_EMAIL
import com.book.obmero.browse.logInReader
import com.book.obmero.browse.waitForText
import com.book.obmero.launchMain
import com.book.obmero.presentation.book.BookFragment
import com.book.obmero.presentation.book.BookUiState
import com.book.obmero.presentation.main.MainActivity
import com.book.obmero.presentation.profile.ProfileFragment
import com.book.obmero.presentation.verifyemail.VerifyEmailFragment
import com.book.obmero.pumpUntil
import com.book.obmero.readium.reader.ReaderActivity
import com.book.obmero.readium.reader.ReaderActivityContract
import com.book.obmero.readium.reader.ReaderViewModel
import com.book.obmero.runPumping
import com.book.obmero.screenTexts
import com.book.obmero.texts
import com.com.obmero.database.book.BooksDao
import com.parse.ParseServerStandIn
import java.io.File
import java.net.URI
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.readium.r2.shared.util.mediatype.MediaType
import org.readium.r2.shared.util.toUrl
import org.robolectric.Shadows.shadowOf

/**
 * Text from the first and second chapters of this book; finding one of them in a TextView tells
 * which chapter is on screen.
 */
private const val BOOK = "bkFantasy1"
private const val CHAPTER_1 = "The crown had slept beneath the forge for three hundred winters."
private const val CHAPTER_2 = "She left the valley before the bells could ring her name."

@RunWith(AndroidJUnit4::class)
class ReadBookJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * These are getters, so each use looks the application, DAO or server up again.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ObmeroApplication>()
    private val dao get() = appPart<BooksDao>("booksDao")
    private val server get() = ParseServerStandIn.get()

    @Test
    fun startReadingVerifiesTheEmailOpensTheReaderMovesThroughTheChaptersAndResumes() {
        // The returned user id is needed to mark the email as verified on the server.
        val userId = logInReader()
        lateinit var main: MainActivity
        launchMain().onActivity { main = it }
        compose.waitForText("The Ember Crown")
        // The click is sent as a semantics action, so no touch input is needed to open the book
        // screen.
        compose.onAllNodesWithText("The Ember Crown").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // The start button is a View that only shows once the book screen has loaded, so each call
        // waits for it.
        val startReading = {
            pumpUntil { main.findViewById<View>(R.id.book_next_btn)?.isShown == true }
            main.findViewById<View>(R.id.book_next_btn).performClick()
        }

        startReading()
        // The reader's email is not yet verified, so the first start is expected to land on the
        // verification screen.
        pumpUntil { main.supportFragmentManager.fragments.any { it is VerifyEmailFragment } }
        compose.waitForText("Please confirm your email address to go on.")
        compose.onNodeWithText("Send the email again").performClick()
        compose.waitForText("Verification email sent to $READER_EMAIL")
        // Verification is set on the server directly, and going back lets the next start pass the
        // check.
        server.updateObject("_User", userId, JSONObject().put("emailVerified", true))
        main.onBackPressed()

        // The import stores the downloaded EPUB, then fails in BookMapper on the blanked parser of util/Ktx.kt
        startReading()
        pumpUntil { "Something went wrong, please try again" in main.screenTexts() }
        // After the failed import, the EPUB file exists but the row has no identifier.
        assertTrue(File(app.storageDir, "$BOOK.epub").isFile)
        assertNull(runPumping { dao.getByObjectId(BOOK) }!!.identifier)
        // startedReader pops every started intent, so no reader may have been started here.
        assertNull(main.startedReader())

        // From here on, the book is stored as the import would have left it. The test writes through a Room instance
        // of its own, whose change reaches the open book screen only if Room's multi-instance service is already
        // bound, so the reader leaves the book screen and opens it again: it reads the stored row
        storeAsImported(BOOK)
        main.onBackPressed()
        compose.onAllNodesWithText("The Ember Crown").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        pumpUntil { // the book screen has the stored row
            val state = main.supportFragmentManager.fragments.filterIsInstance<BookFragment>().singleOrNull()?.viewModel?.uiState?.value
            state is BookUiState.Success && state.data.identifier != null
        }
        startReading()
        // The reader intent that MainActivity started is launched in its own scenario.
        val reader = launchStartedReader(main)
        reader.waitForReaderText(CHAPTER_1)
        // The first clickable of the reader container opens the chapter list.
        reader.onActivity { it.tap(R.id.epub_reader_container, 0) } // chapters
        compose.waitForText("Chapters")
        compose.onNodeWithText("Ash and Iron").assertExists()
        compose.onNodeWithText("The Road North").performClick()
        reader.waitForReaderText(CHAPTER_2)
        // Progress is saved asynchronously, so the wait is for the stored position to name the
        // second chapter's file.
        pumpUntil { runPumping { dao.getByObjectId(BOOK) }!!.progression!!.contains("chapter2.xhtml") }
        assertTrue(runPumping { dao.getByObjectId(BOOK) }!!.readingProgress > 0f)
        reader.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        reader.close()

        // The author's profile fetches and stores the author's books; the reading position stays
        compose.onNode(hasText("MaraQuill") and hasContentDescription("image")).performSemanticsAction(SemanticsActions.OnClick)
        pumpUntil { main.supportFragmentManager.fragments.last() is ProfileFragment }
        compose.waitForText("Letters from the Lighthouse")
        main.onBackPressed()
        startReading()
        val reopened = launchStartedReader(main)
        // Reopening resumes at the saved second chapter, with no first-chapter text anywhere in
        // the window.
        reopened.waitForReaderText(CHAPTER_2)
        reopened.onActivity { assertFalse(it.window.decorView.texts().any { t -> CHAPTER_1 in t }) }
        reopened.onActivity { it.chapterView().swipe(toLeft = false) } // previous
        reopened.waitForReaderText(CHAPTER_1)
        reopened.onActivity { it.chapterView().swipe(toLeft = true) } // next
        reopened.waitForReaderText(CHAPTER_2)
    }

    @Test
    fun rateSavesTheReadersRatingAndUpdatesTheBooksAverageAndARateAgainReplacesIt() {
        val userId = logInReader()
        // Worked numbers: one vote of 5 already exists, so rating 4 gives (5 + 4) / 2 = 4.5 over 2
        // votes; re-rating 2 gives (5 + 2) / 2 = 3.5 with the count still 2.
        server.updateObject("Book", BOOK, JSONObject().put("rating", 5.0).put("ratingCount", 1)) // another reader's vote
        val reader = openInReader(BOOK)
        val book = { server.objects("Book").first { it.getString("objectId") == BOOK } }
        // Yields null until this reader's rating record exists on the server.
        val userRating = { server.objects("UserBookRating").singleOrNull { it.optString("userId") == userId }?.optInt("rating") }

        reader.rate(stars = 4)
        // Both the server record and the local Room row must reach the new average.
        pumpUntil { userRating() == 4 && runPumping { dao.getByObjectId(BOOK) }!!.rating == 4.5 }
        assertEquals(4.5, book().getDouble("rating"), 0.001)
        assertEquals(2, book().getInt("ratingCount"))

        reader.rate(stars = 2) // the reader's earlier vote is replaced, not added
        pumpUntil { userRating() == 2 && runPumping { dao.getByObjectId(BOOK) }!!.rating == 3.5 }
        assertEquals(3.5, book().getDouble("rating"), 0.001)
        assertEquals(2, book().getInt("ratingCount"))
    }

    @Test
    fun aReactionToTheChapterIsSavedAndCountedAndTakenBackOnASecondTap() {
        val userId = logInReader()
        val reader = openInReader(BOOK)
        reader.waitForReaderText(CHAPTER_1)
        // The loveItTotal array of the first chapter's comment record, as a string, or null until
        // that record exists.
        val lovers = { server.objects("ChapterComment").singleOrNull { it.optString("chapterTitle") == "Ash and Iron" }?.optJSONArray("loveItTotal")?.toString() }
        // the comment button needs the chapter the reader has reached
        pumpUntil { var title: String? = null; reader.onActivity { title = ViewModelProvider(it)[ReaderViewModel::class.java].getChapterTitle() }; title != null }

        // The second-to-last icon of the bottom bar opens the comment sheet.
        reader.openSheet(-2, "COMMENT_BOOK_FRAGMENT")
        compose.waitForText("React to this chapter")
        compose.onAllNodesWithText("0").onFirst().performClick() // love it
        compose.waitForText("1")
        // The server is only checked once the sheet is dismissed.
        reader.closeSheet("COMMENT_BOOK_FRAGMENT")
        pumpUntil { lovers()?.contains(userId) == true }

        reader.openSheet(-2, "COMMENT_BOOK_FRAGMENT")
        compose.waitForText("1") // counted from the server
        compose.onNodeWithText("1").performClick()
        // The second tap takes the reaction back, so no node shows 1 any more.
        pumpUntil { compose.onAllNodesWithText("1").fetchSemanticsNodes().isEmpty() }
        reader.closeSheet("COMMENT_BOOK_FRAGMENT")
        // An empty JSON array means the reader's id was removed from the list.
        pumpUntil { lovers() == "[]" }
    }

    @Test
    fun bookmarkTogglesOnTheServerAndSettingsChangeTheTextSizeColoursAndFont() {
        val userId = logInReader()
        val reader = openInReader(BOOK)
        reader.waitForReaderText(CHAPTER_1)
        val bookmarks = { server.objects("_User").first { it.getString("objectId") == userId }.optJSONArray("bookmarkedBooks")?.toString().orEmpty() }
        // The last clickable of the reader container toggles the bookmark, so two taps must add
        // and then remove the book id.
        reader.onActivity { it.tap(R.id.epub_reader_container, -1) }
        pumpUntil { BOOK in bookmarks() }
        reader.onActivity { it.tap(R.id.epub_reader_container, -1) }
        pumpUntil { BOOK !in bookmarks() }

        var size = 0f
        // The size is taken before the settings open, so the increment can be seen as growth.
        reader.onActivity { size = it.chapterView().textSize; it.tap(R.id.epub_reader_container, 1) } // settings
        var increment: View? = null
        // The settings dialog is built asynchronously, so its increment view is polled until
        // found.
        pumpUntil {
            reader.onActivity { a ->
                increment = (a.supportFragmentManager.findFragmentByTag("USER_SETTINGS_FRAGMENT") as? DialogFragment)
                    ?.dialog?.findViewById(R.id.settings_increment)
            }
            increment != null
        }
        increment!!.performClick()
        pumpUntil { var now = 0f; reader.onActivity { now = it.chapterView().textSize }; now > size }
        compose.mainClock.advanceTimeBy(100) // frames: the sheet recomposes with the new preferences' editor
        increment!!.rootView.findViewById<View>(R.id.settings_background_color).clickables().last().click() // black
        pumpUntil {
            var color = 0
            reader.onActivity { color = it.chapterView().currentTextColor }
            // On a black background the chapter text is expected to turn white.
            color == Color.WHITE
        }
        compose.mainClock.advanceTimeBy(100)
        increment!!.rootView.findViewById<View>(R.id.settings_font_serif).performClick()
        pumpUntil {
            var family: String? = null
            // The font choice is read from the navigator's current settings rather than from the
            // view.
            reader.onActivity { a -> family = a.supportFragmentManager.navigator()?.settings?.value?.fontFamily?.name }
            family == "serif"
        }
    }

    /**
     * Depth-first search through nested child fragment managers, giving the first
     * EpubNavigatorFragment found, or null.
     */
    private fun FragmentManager.navigator(): EpubNavigatorFragment? =
        fragments.firstNotNullOfOrNull { it as? EpubNavigatorFragment ?: it.childFragmentManager.navigator() }

    /** The book's EPUB file where PublicationRetriever keeps it and its Room row, as the import would have left them. */
    private fun storeAsImported(bookId: String) {
        // The file name follows the objectId, matching where the failed import left its download.
        val file = File(app.storageDir, "$bookId.epub")
        if (!file.isFile) {
            // File(URI) only accepts a file URI, so this copy needs the server's file url to use
            // that scheme.
            val url = server.objects("Book").first { it.getString("objectId") == bookId }.getJSONObject("file").getString("url")
            File(URI(url)).copyTo(file)
        }
        // The identifier comes from opening the stored file with Readium; the !! makes the test
        // fail if the file cannot be read as an EPUB.
        val identifier = runPumping {
            val asset = app.readium.assetRetriever.retrieve(file.toUrl(), MediaType.EPUB).getOrNull()!!
            app.readium.publicationOpener.open(asset, allowUserInteraction = false).getOrNull()!!.metadata.identifier
        }
        // The row must already exist, which openInReader ensures by fetching the remote books
        // first.
        val row = runPumping { dao.getByObjectId(bookId) }!!
        runPumping {
            // An empty progression object means the reader starts with no saved position.
            dao.insertBook(row.copy(href = file.toUrl().toString(), identifier = identifier, progression = "{}",
                type = MediaType.EPUB.toString(), rawMediaType = MediaType.EPUB.toString()))
        }
    }

    /** The reader of a stored book, opened as the book screen opens it (ReaderRepository.open, then the contract's intent). */
    private fun openInReader(bookId: String): ActivityScenario<ReaderActivity> {
        // Only the first page of remote books is fetched, which puts the book's row into Room for
        // storeAsImported.
        runPumping { app.bookRepository.getRemoteBooks(0).first() } // the rows the dashboard stores
        storeAsImported(bookId)
        // check makes the test fail at once if the repository cannot open the book.
        check(runPumping { app.readerRepository.open(bookId) }.isSuccess)
        return ActivityScenario.launch(ReaderActivityContract().createIntent(app, ReaderActivityContract.Arguments(bookId)))
    }

    /** The reader the book screen started (other started activities, e.g. the permission request, are passed over). */
    private fun MainActivity.startedReader(): Intent? = generateSequence { shadowOf(this).nextStartedActivityForResult }
        .map { it.intent }.firstOrNull { it.component?.className == ReaderActivity::class.java.name }

    /**
     * The reader intent may be started a little after the tap, so the queue is polled until it
     * appears.
     */
    private fun launchStartedReader(main: MainActivity): ActivityScenario<ReaderActivity> {
        var intent: Intent? = null
        pumpUntil { intent = main.startedReader(); intent != null }
        return ActivityScenario.launch(intent!!)
    }

    /**
     * Searches the whole window because the chapter text sits in a TextView deep inside the
     * navigator.
     */
    private fun ActivityScenario<ReaderActivity>.waitForReaderText(text: String) = pumpUntil {
        var found = false
        onActivity { a -> found = a.window.decorView.texts().any { text in it } }
        found
    }

    /** Rates the book in the rate sheet: a tap on a star, then the sheet is closed (which sends the rating). */
    private fun ActivityScenario<ReaderActivity>.rate(stars: Int) {
        // The third-from-last icon of the bottom bar opens the rate sheet.
        openSheet(-3, "RATE_BOOK_FRAGMENT")
        compose.waitForText("Overall review of the book")
        // Index 0 is the close icon, so clickables()[stars] is star number stars, for example
        // index 4 is the fourth star.
        onActivity { a ->
            (a.supportFragmentManager.findFragmentByTag("RATE_BOOK_FRAGMENT") as DialogFragment).dialog!!.window!!.decorView
                .clickables()[stars].click() // the first clickable is the close icon
        }
        closeSheet("RATE_BOOK_FRAGMENT")
    }

    /** Opens a sheet from the reader's bottom bar (its [index]th icon) and waits for it. */
    private fun ActivityScenario<ReaderActivity>.openSheet(index: Int, tag: String) {
        onActivity { it.tap(R.id.epub_reader_bottom_container, index) }
        pumpUntil { var open = false; onActivity { open = it.supportFragmentManager.findFragmentByTag(tag) != null }; open }
    }

    private fun ActivityScenario<ReaderActivity>.closeSheet(tag: String) {
        // Dismissing the dialog directly is what triggers the sheet's send.
        onActivity { (it.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dismiss() }
        // Waits until the fragment has left the manager, so the next step sees the sheet closed.
        pumpUntil { var open = true; onActivity { open = it.supportFragmentManager.findFragmentByTag(tag) != null }; open.not() }
    }

    /** A horizontal fling over the chapter's text, as a finger moves it. */
    private fun View.swipe(toLeft: Boolean) {
        // A left swipe runs from x 250 to 30 and a right swipe the other way.
        val (from, to) = if (toLeft) 250f to 30f else 30f to 250f
        val start = SystemClock.uptimeMillis()
        // The three events are 20 ms apart at a fixed y of 100, with the move at the midpoint,
        // 140.
        listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to (from + to) / 2, MotionEvent.ACTION_UP to to)
            .forEachIndexed { i, (action, x) ->
                val event = MotionEvent.obtain(start, start + i * 20L, action, x, 100f, 0)
                // The view receives the events directly, so no window-level touch routing is
                // involved.
                dispatchTouchEvent(event)
                event.recycle()
            }
    }

    /**
     * first throws if neither chapter's text is showing.
     */
    private fun ReaderActivity.chapterView(): TextView =
        window.decorView.allViews().filterIsInstance<TextView>().first { CHAPTER_1 in it.text || CHAPTER_2 in it.text }

    /**
     * Lists the view and all its descendants, depth first.
     */
    private fun View.allViews(): List<View> =
        listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).allViews() } } ?: emptyList())

    /** Clicks the [index]th clickable Compose node (from the end when negative) of the ComposeView [id]. */
    private fun ReaderActivity.tap(id: Int, index: Int) {
        val nodes = findViewById<View>(id).clickables()
        // A negative index counts from the end: with 5 nodes, -2 picks index 3 and -1 picks index
        // 4.
        nodes[if (index < 0) nodes.size + index else index].click()
    }

    /**
     * Each ComposeView's RootForTest child gives access to its semantics tree; views without one
     * add nothing.
     */
    private fun View.clickables(): List<SemanticsNode> = allViews().filterIsInstance<ComposeView>().flatMap { view ->
        val owner = (0 until view.childCount).map { view.getChildAt(it) }.firstOrNull { it is RootForTest } as? RootForTest
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            if (node.config.contains(SemanticsActions.OnClick)) out += node
            node.children.forEach { walk(it) }
        }
        // The unmerged tree keeps each clickable separate, collected in tree order, so the
        // positional indexes above are stable.
        owner?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        out
    }

    private fun SemanticsNode.click() {
        // The click action is invoked directly without touch input; the !! fails the test if the
        // action has no handler.
        config[SemanticsActions.OnClick].action!!.invoke()
    }
}
