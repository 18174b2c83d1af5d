/*
 * Marks one book id as liked through BookLikeRepository.onSaveBookLike, the repository that the
 * other like use cases also call.
 */
package com.book.obmero.domain.like

import com.book.obmero.like.BookLikeRepository

import javax.inject.Inject

class SaveBookLikeUseCase @Inject constructor(
    private val bookLikeRepository: BookLikeRepository
) {

    suspend operator fun invoke(bookId: String) {
        bookLikeRepository.onSaveBookLike(bookId = bookId)
    }

}
