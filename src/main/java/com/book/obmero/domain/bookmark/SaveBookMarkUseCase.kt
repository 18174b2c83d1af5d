/*
 * Bookmarks one book id through BookMarkRepository.onSaveBookmark, which is the same repository
 * that the delete and get bookmark use cases call.
 */
package com.book.obmero.domain.bookmark

import com.book.obmero.bookmark.BookMarkRepository

import javax.inject.Inject

class SaveBookMarkUseCase @Inject constructor(
    private val bookMarkRepository: BookMarkRepository
) {

    suspend operator fun invoke(bookId: String) {
        bookMarkRepository.onSaveBookmark(bookId = bookId)
    }

}
