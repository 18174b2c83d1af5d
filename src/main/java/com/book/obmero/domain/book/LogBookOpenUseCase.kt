/*
 * Records that a book was opened by suspending on LogBookOpenRepository.log with the given book
 * id; it returns nothing.
 */
package com.book.obmero.domain.book

import com.book.obmero.book.LogBookOpenRepository

import javax.inject.Inject

class LogBookOpenUseCase @Inject constructor(
    private val logBookOpenRepository: LogBookOpenRepository
) {

    suspend fun log(bookId: String) {
        logBookOpenRepository.log(bookId = bookId)
    }

}
