package com.book.obmero.bookmark

/**
 * Stores, removes and lists the current user's bookmarks by book id.
 */
interface BookMarkRepository {

    suspend fun onSaveBookmark(bookId: String)

    suspend fun onDeleteBookmark(bookId: String)

    suspend fun onGetBookmarkedBooks(): List<String>

}
