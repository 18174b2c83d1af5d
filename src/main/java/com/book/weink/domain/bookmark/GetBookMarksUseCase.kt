package com.book.weink.domain.bookmark

import com.book.weink.bookmark.BookMarkRepository

import javax.inject.Inject

class GetBookMarksUseCase @Inject constructor(
    private val bookMarkRepository: BookMarkRepository
) {

    /**
     * Returns plain strings from the repository, not BookDomain objects.
     */
    suspend operator fun invoke(): List<String> =
        bookMarkRepository.onGetBookmarkedBooks()

}
