/*
 * Wraps two Parse Cloud Code calls, one reading and one posting a user's reactions to a book
 * chapter, each as a cold callbackFlow that emits one Response. Both calls look up the current
 * user first and send Response.Error when there is none. An exception from the cloud call closes
 * the flow with that exception. Otherwise the producer stays suspended in awaitClose until the
 * collector cancels.
 */
package com.book.obmero.usercomments

import com.book.obmero.util.parse.CurrentUserHandler
import com.parse.ParseObject
import com.parse.coroutines.cloudfunction.callCloudFunction
import com.obmero.data.model.models.BookChapterComment
import com.obmero.data.model.models.CommentsData
import com.obmero.data.model.models.Response
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber
import javax.inject.Inject

class UserCommentsRepositoryImpl @Inject constructor(
    private val currentUserHandler: CurrentUserHandler
) : UserCommentsRepository {

    override suspend fun getBookChapterComment(
        bookId: String,
        chapterTitle: String
    ): Flow<Response<BookChapterComment>> = callbackFlow {
        // The title is trimmed here and in addBookChapterComment, so " Ch 1 " and "Ch 1" send the
        // same chapterTitle value to both functions.
        val params = hashMapOf(
            CHAPTER_TITLE to chapterTitle.trim(),
            BOOK_ID to bookId
        )
        val currentUser = currentUserHandler.getCurrentUser()
        // Sending Error does not close the flow, so collection only ends when the collector
        // cancels.
        if (currentUser == null) trySend(Response.Error("User is null"))
        else {
            try {
                // A null result is allowed: toBookChapterComment turns it into a comment with five
                // empty reaction lists for the current user.
                val comment = callCloudFunction<ParseObject?>(
                    GET_BOOK_CHAPTER_COMMENTS,
                    params
                )
                    .toBookChapterComment(currentUser.objectId)

                trySend(Response.Success(comment))
            } catch (e: Exception) {
                // close(e) ends the flow with e, which is rethrown to the collector rather than
                // sent as a Response.Error.
                close(e)
                Timber.d("getBookChapterComments error:$e")
            }
        }
        // callbackFlow needs awaitClose: without it, a block that returns without calling close
        // throws IllegalStateException.
        awaitClose { Timber.d("getBookChapterComments callbackFlow is closed") }
    }

    override suspend fun addBookChapterComment(
        bookId: String,
        chapterTitle: String,
        data: CommentsData?
    ): Flow<Response<Unit>> = callbackFlow {
        val currentUser = currentUserHandler.getCurrentUser()
        if (currentUser == null) trySend(Response.Error("User is null"))
        else {
            // A null data sends 0 for all five reaction counts. A non-null data sends each count
            // it has and 0 for any count that is null.
            val params = hashMapOf(
                USER_ID to currentUser.objectId!!,
                BOOK_ID to bookId,
                CHAPTER_TITLE to chapterTitle.trim(),
                LOVE_IT to (data?.loveIt ?: 0),
                SCARY to (data?.scary ?: 0),
                SPICY to (data?.spicy ?: 0),
                FUNNY to (data?.funny ?: 0),
                MORE_PLEASE to (data?.morePlease ?: 0)
            )
            try {
                val comment = callCloudFunction<Any?>(
                    ADD_BOOK_CHAPTER_COMMENTS,
                    params
                )
                // Success is sent only when the result is a ParseObject. Any other result,
                // including null, sends nothing and leaves the flow waiting.
                if (comment is ParseObject) {
                    trySend(Response.Success(Unit))
                }
            } catch (e: Exception) {
                close(e)
                Timber.d("addBookChapterComment error:$e")
            }
        }
        awaitClose { Timber.d("addBookChapterComment callbackFlow is closed") }
    }

    // A missing result maps to a comment with no reactions for the current user.
    private fun ParseObject?.toBookChapterComment(currentUserId: String) =
        if (this == null) BookChapterComment(
            loveItTotal = mutableListOf(),
            scaryTotal = mutableListOf(),
            spicyTotal = mutableListOf(),
            funnyTotal = mutableListOf(),
            morePleaseTotal = mutableListOf(),
            userId = currentUserId
        )
        else BookChapterComment(
            spicyTotal = getList("spicyTotal") ?: mutableListOf(),
            funnyTotal = getList("funnyTotal") ?: mutableListOf(),
            scaryTotal = getList("scaryTotal") ?: mutableListOf(),
            loveItTotal = getList("loveItTotal") ?: mutableListOf(),
            morePleaseTotal = getList("morePleaseTotal") ?: mutableListOf(),
            userId = currentUserId
        )

    /**
     * The first two names are the cloud functions that get called. The rest are the parameter keys
     * in the maps sent to them.
     */
    companion object {
        private const val GET_BOOK_CHAPTER_COMMENTS = "getBookChapterComments"
        private const val ADD_BOOK_CHAPTER_COMMENTS = "addBookChapterComments"
        private const val CHAPTER_TITLE = "chapterTitle"
        private const val USER_ID = "userId"
        private const val BOOK_ID = "bookId"
        private const val LOVE_IT = "loveIt"
        private const val SCARY = "scary"
        private const val SPICY = "spicy"
        private const val FUNNY = "funny"
        private const val MORE_PLEASE = "morePlease"
    }
}
