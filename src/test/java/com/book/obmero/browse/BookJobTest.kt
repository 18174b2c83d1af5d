/*
 * Follows a logged-in reader from a dashboard card into BookFragment and checks its details. It
 * then toggles the heart and bookmark ImageViews, each time pumping until the reader's _User list
 * on the server and the drawable resource behind the icon agree. The like path is also read back
 * through BookLikeRepository and through the local user from UserRepository. The second test puts
 * the book in both lists before logging in and expects both icons filled when the screen opens.
 */
package com.book.obmero.browse

import android.view.View
import android.widget.ImageView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.book.obmero.R
import com.book.obmero.appPart
import com.book.obmero.launchMain
import com.book.obmero.like.BookLikeRepository
import com.book.obmero.presentation.book.BookFragment
import com.book.obmero.presentation.main.MainActivity
import com.book.obmero.presentation.profile.ProfileFragment
import com.book.obmero.pumpUntil
import com.book.obmero.runPumping
import com.book.obmero.texts
import com.book.obmero.user.UserRepository
import com.parse.ParseServerStandIn
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class BookJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: MainActivity

    /**
     * Reads a string array from the user's server record. first() fails if the user is absent, and
     * a missing key gives an empty list.
     */
    private fun serverList(userId: String, key: String): List<String> {
        val user = ParseServerStandIn.get().objects("_User").first { it.getString("objectId") == userId }
        val list = user.optJSONArray(key) ?: return emptyList()
        return (0 until list.length()).map { list.getString(it) }
    }

    /**
     * Robolectric's drawable shadow records the resource a drawable was loaded from, so icons are
     * compared by R.drawable id.
     */
    private fun imageOf(id: Int) = shadowOf((activity.findViewById<ImageView>(id)).drawable).createdFromResId

    @Test
    fun aBookCardOpensTheBookWithItsDetailsLikeBookmarkAndAuthor() {
        val userId = logInReader()
        // Set after login and before launch, so the card and the screen read 42 reads and a 4.5
        // rating.
        ParseServerStandIn.get().updateObject("Book", "bkFantasy1", JSONObject().put("reads", 42).put("rating", 4.5))
        launchMain().onActivity { activity = it }
        // the card: reads and rating next to the title
        compose.waitForTextIn({ activity.topView() }, "42")
        assertTrue("4.5" in activity.topView().texts())
        // The title can appear on more than one card; the first one is opened.
        compose.onAllNodesWithText("The Ember Crown").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        pumpUntil { activity.supportFragmentManager.fragments.last() is BookFragment }
        val screen = activity.topView()
        // The screen's texts are read only once the author's name shows.
        compose.waitForTextIn({ screen }, "MaraQuill")
        val texts = screen.texts()
        assertTrue(texts.containsAll(listOf("The Ember Crown", "4.5", "crown", "magic", "quest")))
        assertTrue(texts.any { it.startsWith("A smith's apprentice wakes a crown") })
        compose.onNode(hasContentDescription(activity.getString(R.string.cd_book_image))).assertExists()

        // like, then unlike: the heart follows, the server keeps the like, and the next read of the likes says so
        val likes = appPart<BookLikeRepository>("bookLikeRepositoryImpl")
        activity.findViewById<View>(R.id.book_heart_iv).performClick()
        // Both conditions are polled together, so neither the server write nor the icon change has
        // to come first.
        pumpUntil { "bkFantasy1" in serverList(userId, "likedBooks") && imageOf(R.id.book_heart_iv) == R.drawable.icon_heart_red }
        assertTrue("bkFantasy1" in runPumping { likes.onGetLikedBooks() })
        activity.findViewById<View>(R.id.book_heart_iv).performClick()
        pumpUntil { "bkFantasy1" !in serverList(userId, "likedBooks") && imageOf(R.id.book_heart_iv) == R.drawable.icon_heart_white }
        assertTrue("bkFantasy1" !in runPumping { likes.onGetLikedBooks() })
        // The unlike also reaches the locally stored user; !! fails the test if there is none.
        pumpUntil { "bkFantasy1" !in runPumping { appPart<UserRepository>("userRepositoryImpl").getLocalUser() }!!.likedBooks }

        // bookmark, then unbookmark
        activity.findViewById<View>(R.id.book_bookmark_iv).performClick()
        pumpUntil { "bkFantasy1" in serverList(userId, "bookmarkedBooks") && imageOf(R.id.book_bookmark_iv) == R.drawable.icon_full_white_bookmark }
        activity.findViewById<View>(R.id.book_bookmark_iv).performClick()
        pumpUntil { "bkFantasy1" !in serverList(userId, "bookmarkedBooks") && imageOf(R.id.book_bookmark_iv) == R.drawable.icon_white_bookmark }

        // the author opens the author's profile
        compose.onNode(hasText("MaraQuill") and hasContentDescription("image")).performSemanticsAction(SemanticsActions.OnClick)
        pumpUntil { activity.supportFragmentManager.fragments.last() is ProfileFragment }
    }

    @Test
    fun aLikedAndBookmarkedBookOpensWithBothShown() {
        // The lists are on the server before the login, so the reader arrives with the book
        // already liked and bookmarked.
        logInReader(lists = mapOf("likedBooks" to listOf("bkFantasy1"), "bookmarkedBooks" to listOf("bkFantasy1")))
        launchMain().onActivity { activity = it }
        compose.waitForText("The Ember Crown")
        compose.onAllNodesWithText("The Ember Crown").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        pumpUntil { activity.supportFragmentManager.fragments.last() is BookFragment }
        compose.waitForTextIn({ activity.topView() }, "MaraQuill")
        // Each icon gets up to 5 000 ms to switch to its filled drawable.
        pumpUntil(5_000) { imageOf(R.id.book_heart_iv) == R.drawable.icon_heart_red }
        pumpUntil(5_000) { imageOf(R.id.book_bookmark_iv) == R.drawable.icon_full_white_bookmark }
    }
}
