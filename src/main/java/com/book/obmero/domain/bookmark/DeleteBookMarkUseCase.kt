/*
 * Removes the bookmark for one book id by suspending on BookMarkRepository.onDeleteBookmark; it
 * returns nothing and passes on no result.
 */
package com.book.obmero.domain.bookmark

import com.book.obmero.bookmark.BookMarkRepository

import javax.inject.Inject

class DeleteBookMarkUseCase @Inject constructor(
    private val bookMarkRepository: BookMarkRepository
) {

    suspend operator fun invoke(bookId: String) {
        bookMarkRepository.onDeleteBookmark(bookId = bookId)
    }

}
