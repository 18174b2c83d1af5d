/*
 * Suspending calls to like or unlike a book by id and to list liked books.
 */
package com.book.obmero.like

interface BookLikeRepository {

    suspend fun onSaveBookLike(bookId: String,)

    suspend fun onDeleteBookLike(bookId: String)

    suspend fun onGetLikedBooks(): List<String>

}
