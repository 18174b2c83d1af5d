/*
 * Declares book search operations: by query, by query and genre as a Flow, and by author id, with
 * separate local and remote lookups.
 */
package com.book.obmero.book

import com.obmero.data.model.models.BookDomain
import kotlinx.coroutines.flow.Flow

interface SearchBookRepository {
    suspend fun searchBooks(query: String): List<BookDomain>

    suspend fun searchBooks(query: String, genre: String): Flow<List<BookDomain>>

    suspend fun searchLocalBooksByAuthor(authorId: String): List<BookDomain>

    suspend fun searchRemoteBook(searchValue: String): List<BookDomain>

    suspend fun searchRemoteBooksByAuthor(authorId: String): List<BookDomain>
}
