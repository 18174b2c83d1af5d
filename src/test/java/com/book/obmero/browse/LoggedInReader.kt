package com.book.obmero.browse

import android.content.Context
import android.view.View
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import com.book.obmero.appPart
import com.book.obmero.presentation.main.MainActivity
import com.book.obmero.pumpUntil
import com.book.obmero.runPumping
import com.book.obmero.texts
import com.book.obmero.user.LoginRepository
import com.book.obmero.user.SignUpRepository
import com.obmero.data.model.models.Response
import com.parse.ParseServerStandIn
import kotlinx.coroutines.flow.last
import org.json.JSONArray
import org.json.JSONObject

const val READER_EMAIL = "rowan.reader@example.com"
const val READER_PASSWORD = "Reader-pass-1"

/** The seeded Parse stand-in. */
fun freshSeededServer(): ParseServerStandIn {
    ParseServerStandIn.loadSeed(ApplicationProvider.getApplicationContext<Context>())
    return ParseServerStandIn.get()
}

/**
 * Seeds the Parse stand-in, signs a reader up and logs them in through the app's own repositories, so
 * the preferences and the Room user are the app's. What the onboarding steps would have saved (name, genres)
 * and the origin (so the Origin sheet stays away) are set on the server in between.
 * [lists] are the reader's book lists on the server (likedBooks, bookmarkedBooks...). Returns the reader's objectId.
 */
fun logInReader(acceptedTerms: Boolean = true, lists: Map<String, List<String>> = emptyMap()): String {
    val server = freshSeededServer()
    runPumping { appPart<SignUpRepository>("signUpRepositoryImpl").onSignUp(READER_EMAIL, READER_PASSWORD, acceptedTerms).last() }
    val id = server.objects("_User").first { it.optString("email") == READER_EMAIL }.getString("objectId")
    server.updateObject("_User", id, JSONObject().put("nickname", "Rowan").put("origin", "Other")
        .put("likedGenres", JSONArray().put("Fantasy")).apply { lists.forEach { (key, ids) -> put(key, JSONArray(ids)) } })
    val login = runPumping { appPart<LoginRepository>("loginRepositoryImpl").onLogin(READER_PASSWORD, READER_EMAIL).last() }
    check(login is Response.Success) { "log in failed" }
    return id
}

/**
 * Pumps until [view] (read again each time) shows [text] (exactly [times] times if given); a time-out lists what it shows.
 * Querying the roots first has the test rule switch on their semantics, which texts() reads.
 */
fun ComposeTestRule.waitForTextIn(view: () -> View, text: String, times: Int? = null) = try {
    pumpUntil {
        onAllNodes(isRoot()).fetchSemanticsNodes()
        view().texts().count { it == text }.let { if (times == null) it > 0 else it == times }
    }
} catch (e: IllegalStateException) {
    throw AssertionError("not ${times ?: "any"} × \"$text\" in ${view().texts()}")
}

/** The view of the screen on top. */
fun MainActivity.topView(): View = supportFragmentManager.fragments.last().requireView()

/** Pumps the app until a Compose node shows [text]. */
fun ComposeTestRule.waitForText(text: String) = pumpUntil {
    runCatching { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }.getOrDefault(false)
}
