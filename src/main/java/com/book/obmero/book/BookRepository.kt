/*
 * Declares the book storage contract: adding a Readium Publication with its cover, reading books
 * as Book records, BookDomain lists or Flows, and saving progress, reads, finished state and
 * ratings. Calls that return Flow<Response> wrap their outcome in Response for the caller to
 * unpack.
 */
package com.book.obmero.book

import com.com.obmero.database.book.Book
import com.obmero.data.model.models.BookDomain
import com.obmero.data.model.models.GenreDto
import com.obmero.data.model.models.Response
import com.obmero.data.model.models.Search
import java.io.File
import kotlinx.coroutines.flow.Flow
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.mediatype.MediaType

interface BookRepository {
    suspend fun insertBook(
        url: Url,
        dto: BookDomain,
        mediaType: MediaType,
        publication: Publication,
        cover: File
    ): Long

    suspend fun updateLastReadTime(book: BookDomain)

    //SAVES PROGRESS IN THE BOOK model
    suspend fun saveProgression(locator: Locator, objectId: String)

    /**
     * Unlike getBookById below, the return type is non-null, so a missing objectId has no null
     * result here.
     */
    suspend fun get(objectId: String): Book

    suspend fun getBookById(objectId: String): Book?
    suspend fun deleteBook(objectId: String)

    /**
     * Not suspend, unlike flowBook, so a caller can obtain this Flow outside a coroutine.
     */
    fun flowBooks(): Flow<List<BookDomain>>

    suspend fun getBooks(): List<BookDomain>

    suspend fun flowBook(objectId: String): Flow<BookDomain?>

    suspend fun getBooksBy(search: Search, genre: String, isAscending: Boolean): Flow<List<BookDomain>>

    fun getGenres(): List<GenreDto>

    suspend fun deleteAllBooks(): Int

    suspend fun getBooksByIds(ids: List<String>): List<BookDomain>

    suspend fun getRemoteBooks(skip: Int): Flow<Response<List<BookDomain>>>

    suspend fun updateFinishedBooks(objectId: String)

    suspend fun getUserBookRating(bookId: String) : Flow<Response<Int?>>

    suspend fun addUserBookRating(rating: Float, bookId: String) : Flow<Response<Unit>>

    /**
     * Takes the previous rating alongside the new one.
     */
    suspend fun onRateBook(
        rating: Float,
        previousRating: Float,
        objectId: String,
    ) : Flow<Response<Unit>>

    suspend fun onUpdateBookReadsCount(
        objectId: String,
    )
}
