/*
 * Fetches the liked books as a List of Strings from BookLikeRepository, suspending until it
 * returns.
 */
package com.book.obmero.domain.like

import com.book.obmero.like.BookLikeRepository

import javax.inject.Inject

class GetBookLikesUseCase @Inject constructor(
    private val bookLikeRepository: BookLikeRepository
) {

    suspend operator fun invoke(): List<String> =
        bookLikeRepository.onGetLikedBooks()

}
