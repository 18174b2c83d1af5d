/*
 * Searches books, first in the local store through BooksDao and then on the Parse "Book" class
 * when nothing local matches. Remote results are mapped with BookMapper, upserted into the DAO and
 * mapped again into BookDomain for callers. Each remote query needs a current user, and under-age
 * users only get rows whose adultContent is false. Parse failures go to ParseErrorHandler and
 * yield an empty list.
 */
package com.book.obmero.book

import com.book.obmero.mappers.BookMapper
import com.book.obmero.util.isUnderAge
import com.book.obmero.util.parse.CurrentUserHandler
import com.book.obmero.util.parse.ParseErrorHandler
import com.book.obmero.util.preferences.SharedPreferencesManager
import com.book.obmero.util.suspendFind
import com.com.obmero.database.book.BooksDao
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.obmero.data.model.models.BookDomain
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow

class SearchBookRepositoryImpl @Inject constructor(
    private val bookMapper: BookMapper,
    private val dao: BooksDao,
    private val errorHandler: ParseErrorHandler,
    private val currentUserHandler: CurrentUserHandler,
    private val sharedPrefs: SharedPreferencesManager,
    private val ioDispatcher: CoroutineDispatcher
) : SearchBookRepository {

    override suspend fun searchBooks(query: String): List<BookDomain> {
        val localQueryResult = dao.searchBooks(query)

        // Local hits win, so the remote query runs only when the DAO returns no rows for this
        // query.
        return if (localQueryResult.isNotEmpty()) {
            localQueryResult.map(bookMapper::map)
        } else {
            searchRemoteBook(query)
        }
    }

    override suspend fun searchBooks(
        query: String,
        genre: String
    ): Flow<List<BookDomain>> {
        val lowerCaseGenre = genre.lowercase(Locale.ROOT)
        // Each list the DAO flow emits becomes a one-item inner flow, so callers get one mapped
        // list per local emission, in order.
        return dao.searchBooks(query, lowerCaseGenre)
            .flatMapConcat { bookList -> flow { emit(bookList.map(bookMapper::map)) } }

    }

    override suspend fun searchRemoteBook(searchValue: String): List<BookDomain> {
        // With no current user the method returns an empty list before building any query.
        val currentUser = currentUserHandler.getCurrentUser() ?: return emptyList()

        val parseQuery = ParseQuery.getQuery<ParseObject>("Book")
            .whereExists("author")
            .apply {
                include("author")
                // At most 10 rows; percent signs are stripped and the rest escaped, so "Dune%"
                // matches titles starting with "Dune" in any case.
                limit = 10
                // Case-insensitive prefix match on the title
                whereMatches("title", "^" + Regex.escape(searchValue.replace("%", "")) + ".*", "i")

                if (currentUser.isUnderAge()) {
                    whereEqualTo("adultContent", false)
                }
            }

        return try {
            // An empty fetch or mapping returns from the whole method, so nothing is upserted.
            val result = parseQuery
                .suspendFind()
                .ifEmpty { return emptyList() }
                .map { parseObject -> bookMapper.map(parseObject, emptyList()) }
                .ifEmpty { return emptyList() }
                .apply {
                    // Mapped rows are saved locally before being mapped once more into BookDomain.
                    dao.upsertBooks(this)
                }

            result.map(bookMapper::map)
        } catch (exception: ParseException) {
            // Only ParseException is caught here; any other exception still reaches the caller.
            errorHandler.handleErrors(exception)
            emptyList()
        }
    }

    override suspend fun searchLocalBooksByAuthor(authorId: String): List<BookDomain> {
        return withContext(ioDispatcher) {
            // Every stored book is loaded and then filtered in memory by authorId.
            dao.getBooks().filter { it.authorId == authorId }
                .map(bookMapper::map)
        }
    }

    override suspend fun searchRemoteBooksByAuthor(authorId: String): List<BookDomain> {
        return withContext(ioDispatcher) {
            val currentUser = currentUserHandler.getCurrentUser() ?: return@withContext emptyList()

            // No limit is set, so every matching book by this author is fetched.
            val query = ParseQuery.getQuery<ParseObject>("Book")
                .whereMatches("author", authorId)
                .apply {
                    include("author")

                    if (currentUser.isUnderAge()) {
                        whereEqualTo("adultContent", false)
                    }
                }

            try {
                val result = query
                    .suspendFind()
                    .ifEmpty { return@withContext emptyList() }
                    .let { found ->
                        val stored = dao.getBooksByIds(found.map { it.objectId })
                        // Local rows for the fetched object ids go to the mapper with each Parse
                        // object.
                        found.map { parseObject -> bookMapper.map(parseObject, stored) }
                    }
                    .ifEmpty { return@withContext emptyList() }
                    .apply {
                        dao.upsertBooks(this)
                        // The timestamp is written only after a non-empty result has been
                        // upserted.
                        sharedPrefs.insertLong(
                            "LATEST_AUTHOR_BOOK_UPDATE",
                            System.currentTimeMillis()
                        )
                    }

                result.map(bookMapper::map)
            } catch (exception: ParseException) {
                errorHandler.handleErrors(exception)
                emptyList()
            }
        }
    }
}
