/*
 * Searches books through SearchBookRepository in two ways: a query alone suspends and returns a
 * single List, while a query plus a genre returns a Flow of lists that callers must collect.
 */
package com.book.obmero.domain.book

import com.book.obmero.book.SearchBookRepository
import com.obmero.data.model.models.BookDomain

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class SearchBookUseCase @Inject constructor(
    private val searchBookRepository: SearchBookRepository
) {

    suspend operator fun invoke(query: String): List<BookDomain> =
        searchBookRepository.searchBooks(query)

    suspend operator fun invoke(query: String, genre: String): Flow<List<BookDomain>> =
        searchBookRepository.searchBooks(query, genre)

}
