/*
 * Fetches the bookmarked books as a List of Strings from BookMarkRepository, suspending until the
 * repository returns.
 */
package com.book.obmero.domain.bookmark

import com.book.obmero.bookmark.BookMarkRepository

import javax.inject.Inject

class GetBookMarksUseCase @Inject constructor(
    private val bookMarkRepository: BookMarkRepository
) {

    suspend operator fun invoke(): List<String> =
        bookMarkRepository.onGetBookmarkedBooks()

}
