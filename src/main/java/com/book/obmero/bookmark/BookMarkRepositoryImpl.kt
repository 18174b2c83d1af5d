package com.book.obmero.bookmark

import com.book.obmero.user.UserRepository
import com.book.obmero.util.parse.CurrentUserHandler
import com.book.obmero.util.suspendRun
import javax.inject.Inject
import timber.log.Timber

/**
 * Bookmarks live in the "bookmarkedBooks" list of the current _User; after each change the local
 * user row is rebuilt from the ParseUser, so Room carries the same list.
 */
class BookMarkRepositoryImpl @Inject constructor(
    private val currentUserHandler: CurrentUserHandler,
    private val userRepository: UserRepository
) : BookMarkRepository {

    override suspend fun onSaveBookmark(bookId: String) {
        // Without a signed-in user nothing is stored and the call returns quietly.
        val user = currentUserHandler.getCurrentUser() ?: return
        try {
            if (user.getList<String>(BOOKMARKED_BOOKS)?.contains(bookId) != true) {
                user.add(BOOKMARKED_BOOKS, bookId)
            }
            user.saveInBackground().suspendRun()
            userRepository.onUpdateLocalUser()
            Timber.d("onSaveBookmark Success:$bookId")
        } catch (cause: Exception) {
            Timber.d("onSaveBookmark Error:$cause")
        }
    }

    override suspend fun onDeleteBookmark(bookId: String) {
        val user = currentUserHandler.getCurrentUser() ?: return
        try {
            user.removeAll(BOOKMARKED_BOOKS, listOf(bookId))
            user.saveInBackground().suspendRun()
            userRepository.onUpdateLocalUser()
            Timber.d("onDeleteBookmark Success:$bookId")
        } catch (cause: Exception) {
            Timber.d("onDeleteBookmark Error:$cause")
        }
    }

    /**
     * Empty when no user is signed in or the user has no bookmarks.
     */
    override suspend fun onGetBookmarkedBooks(): List<String> =
        currentUserHandler.getCurrentUser()?.getList<String>(BOOKMARKED_BOOKS) ?: emptyList()

    companion object {
        private const val BOOKMARKED_BOOKS = "bookmarkedBooks"
    }
}
