/*
 * Sends book like changes and like queries to server functions through callCloudFunction, passing
 * the book id under one parameter key. Saving and deleting return early when there is no current
 * user. After a call succeeds, they refresh the locally stored user through UserRepository so
 * local user data picks up the change. Exceptions are caught and only logged, so callers never see
 * them; the list query instead falls back to an empty list.
 */
package com.book.obmero.like

import com.book.obmero.user.UserRepository
import com.book.obmero.util.callCloudFunction
import com.book.obmero.util.parse.CurrentUserHandler
import javax.inject.Inject
import timber.log.Timber

class BookLikeRepositoryImpl @Inject constructor(
    private val currentUserHandler: CurrentUserHandler,
    private val userRepository: UserRepository
) : BookLikeRepository {

    override suspend fun onSaveBookLike(bookId: String) {
        if (currentUserHandler.getCurrentUser() == null) return
        val params = hashMapOf<String, String>().apply { put(BOOK_ID, bookId) }
        try {
            // The cast is unchecked, so element types are not verified. Only a null or non-list
            // result throws here, and that lands in the catch below without refreshing the local
            // user.
            val list = callCloudFunction(SAVE_LIKE, params) as List<String>
            userRepository.onUpdateLocalUser()
            Timber.d("onSaveBookLike Success:$list")
        } catch (cause: Exception) {
            Timber.d("onSaveBookLike Error:$cause")
        }
    }

    override suspend fun onDeleteBookLike(bookId: String) {
        if (currentUserHandler.getCurrentUser() == null) return
        val params = hashMapOf<String, String>().apply { put(BOOK_ID, bookId) }
        try {
            val list = callCloudFunction(DELETE_LIKE, params) as List<String>
            userRepository.onUpdateLocalUser()
            Timber.d("onDeleteBookLike Success:$list")
        } catch (cause: Exception) {
            Timber.d("onDeleteBookLike Error:$cause")
        }
    }

    override suspend fun onGetLikedBooks(): List<String> {
        return try {
            val params = emptyMap<String, Any>()
            // No parameters are sent and no current-user check is made, so this call runs even
            // when no user is signed in.
            val list = callCloudFunction(GET_LIKES, params) as List<String>
            Timber.d("onGetLikedBooks Success:$list")
            list
        } catch (cause: Exception) {
            Timber.d("onGetLikedBooks Error:$cause")
            // A failed call looks the same to the caller as having no liked books.
            emptyList()
        }
    }

    companion object {
        private const val SAVE_LIKE = "saveLike"
        private const val DELETE_LIKE = "deleteLike"
        private const val GET_LIKES = "getLikes"
        private const val BOOK_ID = "bookId"
    }


}
