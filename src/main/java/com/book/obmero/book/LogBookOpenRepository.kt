/*
 * Records that a book was opened by calling the createOpenBookEvent cloud function with a map
 * holding bookId.
 */
package com.book.obmero.book

import com.book.obmero.util.callCloudFunction
import javax.inject.Inject
import timber.log.Timber

class LogBookOpenRepository @Inject constructor(
) {

    suspend fun log(bookId: String) {
        try {
            val data = mapOf(
                "bookId" to bookId
            )
            callCloudFunction<Any?>(CREATE_OPEN_BOOK_EVENT, data)
            Timber.d("logOpenBook Success")
        } catch (e: Exception) {
            Timber.d("logOpenBook Error:$e")
        }
    }

    companion object {
        const val CREATE_OPEN_BOOK_EVENT = "createOpenBookEvent"
    }
}
