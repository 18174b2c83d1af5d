/*
 * Removes the like on one book id by suspending on BookLikeRepository.onDeleteBookLike; it returns
 * nothing.
 */
package com.book.obmero.domain.like

import com.book.obmero.like.BookLikeRepository

import javax.inject.Inject

class DeleteBookLikeUseCase @Inject constructor(
    private val bookLikeRepository: BookLikeRepository
) {

    suspend operator fun invoke(bookId: String) {
        bookLikeRepository.onDeleteBookLike(bookId = bookId)
    }

}
