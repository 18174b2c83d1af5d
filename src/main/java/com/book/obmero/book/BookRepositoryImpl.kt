/*
 * Combines a local book store (the DAO) with a Parse server, converting between stored Book rows,
 * Parse objects and BookDomain values through BookMapper. Local reads either return mapped lists
 * once or map each value a DAO flow emits. Remote work (ratings, reads count, finished books,
 * remote book pages) calls cloud functions or queries, then writes the results into the DAO so
 * local reads pick them up. The rating calls use callbackFlows that emit one Response and stay
 * open until the collector cancels, or close with the exception on failure. getRemoteBooks fetches
 * one page of server books and upserts it locally before emitting.
 */
package com.book.obmero.book

import com.book.obmero.R
import com.book.obmero.mappers.BookMapper
import com.book.obmero.util.callCloudFunction
import com.book.obmero.util.isUnderAge
import com.book.obmero.util.suspendFind
import com.book.obmero.util.parse.CurrentUserHandler
import com.book.obmero.util.parse.ParseErrorHandler
import com.com.obmero.database.book.Book
import com.com.obmero.database.book.BooksDao
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import com.obmero.data.model.models.BookDomain
import com.obmero.data.model.models.GenreDto
import com.obmero.data.model.models.Genres
import com.obmero.data.model.models.Response
import com.obmero.data.model.models.Search
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Url
import org.readium.r2.shared.util.mediatype.MediaType
import timber.log.Timber

/**
 * Only onUpdateBookReadsCount, getBookById, deleteAllBooks and getBooks switch to ioDispatcher.
 * Every other DAO or cloud call runs in the caller's or collector's context.
 */
class BookRepositoryImpl @Inject constructor(
    private val bookMapper: BookMapper,
    private val ioDispatcher: CoroutineDispatcher,
    private val dao: BooksDao,
    private val errorHandler: ParseErrorHandler,
    private val currentUserHandler: CurrentUserHandler,
) : BookRepository {
    /**
     * The non-null assertion throws NullPointerException when no row has this objectId.
     * getBookById returns null for the same case instead.
     */
    override suspend fun get(objectId: String): Book {
        return dao.getByObjectId(objectId)!!
    }

    /**
     * Each value from the DAO flow is mapped on its own. A null row stays null, so collectors must
     * handle a missing book.
     */
    override suspend fun flowBook(objectId: String): Flow<BookDomain?> {
        return dao.getBookId(objectId).map { book ->
            book?.let(bookMapper::map)
        }
    }

    /**
     * The publication identifier falls back to an empty string when it is absent. The url is
     * passed as its string form, and the DAO's Long result is returned unchanged.
     */
    override suspend fun insertBook(
        url: Url,
        dto: BookDomain,
        mediaType: MediaType,
        publication: Publication,
        cover: File,
    ): Long {
        val book: Book = bookMapper.map(
            dto,
            url.toString(),
            mediaType,
            publication.metadata.identifier ?: "",
        )

        return dao.insertBook(book)
    }

    override suspend fun deleteBook(objectId: String) {
        dao.deleteBook(objectId)
    }

    override suspend fun saveProgression(locator: Locator, objectId: String) {
        // A missing totalProgression is stored as 0f progression.
        val progression = locator.locations.totalProgression?.toFloat() ?: 0f
        val position = locator.locations.position
        // Worked example: position 50 at totalProgression 0.25 gives 200 total pages. This value
        // is only logged.
        val totalPages: Double? = if (position != null && locator.locations.totalProgression != null) {
            position.toDouble()
                .div(locator.locations.totalProgression!!.toDouble())
        } else {
            null
        }

        Timber.d("GND total pages:$totalPages ")

        // The full locator is stored as JSON so reading can resume at the exact location, not only
        // at the percentage.
        val progressionJson = locator.toJSON().toString()
        // Readium keeps totalProgression in the 0..1 range, so the stored progression is a
        // fraction, not a percentage. For example, 0.25 means a quarter of the book.
        return dao.saveProgression(progressionJson, objectId, progression)
    }

    /**
     * Nothing happens when there is no current user. Parse's add appends to the finishedBooks
     * array even when objectId is already present, so repeated calls can store the same id twice.
     */
    override suspend fun updateFinishedBooks(objectId: String) {
        currentUserHandler.getCurrentUser()?.let { parseUser ->
            parseUser.add("finishedBooks", objectId)
            // The save is not awaited, so this returns before the server has the update.
            parseUser.saveInBackground()
        }
    }

    /**
     * The incrementViewCount function receives only the objectId. Its Number result is truncated
     * to Int (12.0 becomes 12) and overwrites the locally stored reads count.
     */
    override suspend fun onUpdateBookReadsCount(objectId: String) {
        // Failures are logged and swallowed, so the local reads count stays unchanged when the
        // cloud call fails.
        withContext(ioDispatcher) {
            try {
                val params = hashMapOf<String, Any>()
                params[OBJECT_ID] = objectId
                // A non-Number result throws ClassCastException, which the catch below logs the
                // same way as a server failure.
                val readCount =
                    (callCloudFunction(Companion.INCREMENT_VIEWCOUNT, params) as Number).toInt()

                dao.saveReadsCount(objectId, readCount)
            } catch (exception: Exception) {
                Timber.d("onUpdateBookReadsCount error:$exception")
            }
        }
    }

    override suspend fun updateLastReadTime(book: BookDomain) {
        // Stores the current time as epoch milliseconds.
        return dao.updateLastReadTime(book.objectId, DateTime().toDate().time)
    }

    /**
     * Both the new and the previous rating go to rateBook. The returned number replaces the local
     * rating, and then a single Success is emitted. awaitClose keeps the flow open until the
     * collector cancels, so collectors should take the first value. On failure, close(exception)
     * ends the flow and rethrows the exception to the collector.
     */
    override suspend fun onRateBook(
        rating: Float,
        previousRating: Float,
        objectId: String,
    ): Flow<Response<Unit>> = callbackFlow {
        try {
            val params = hashMapOf<String, Any>()
            params[OBJECT_ID] = objectId
            params[NEW_RATING] = rating
            params[PREVIOUS_RATING] = previousRating
            // The cloud function must return a Number. Any other result throws ClassCastException,
            // which is caught below and closes the flow.
            val newRating = (callCloudFunction(Companion.RATE_BOOK, params) as Number).toDouble()

            dao.saveBookRating(objectId, newRating)

            trySend(Response.Success(Unit))
        } catch (exception: Exception) {
            close(exception)
            Timber.d("onRateBook error:$exception")
        }
        awaitClose {
            Timber.d("onRateBook callbackFlow is closed")
        }
    }

    /**
     * With no current user, an empty userId is sent rather than failing locally. Any non-null
     * result from addUserBookRating counts as success, and nothing is written to the DAO here.
     */
    override suspend fun addUserBookRating(rating: Float, bookId: String): Flow<Response<Unit>> {
        return callbackFlow {
            try {
                val userId = currentUserHandler.getCurrentUser()?.objectId
                val params = hashMapOf<String, Any>()
                params[USER_ID] = userId.orEmpty()
                params[BOOK_ID] = bookId
                // The rating is truncated, not rounded: 4.7 is sent as 4.
                params[RATING] = rating.toInt()
                // A null result becomes Response.Error, while a thrown exception closes the flow.
                // Collectors therefore see these two failure kinds differently.
                val ok = callCloudFunction<Any?>(Companion.ADD_USER_BOOK_RATING, params)

                if (ok != null) {
                    trySend(Response.Success(Unit))
                } else {
                    trySend(Response.Error("Rating is null"))
                }
            } catch (exception: Exception) {
                close(exception)
                Timber.d("addUserBookRating error:$exception")
            }
            awaitClose {
                Timber.d("addUserBookRating callbackFlow is closed")
            }
        }
    }

    /**
     * The flow emits one Response and then stays open until cancelled, like the other rating
     * flows. As in addUserBookRating, a missing user is sent as an empty userId.
     */
    override suspend fun getUserBookRating(bookId: String): Flow<Response<Int?>> {
        return callbackFlow {
            try {
                val userId = currentUserHandler.getCurrentUser()?.objectId
                val params = hashMapOf<String, Any>()
                params[USER_ID] = userId.orEmpty()
                params[BOOK_ID] = bookId

                // A result that is not a ParseObject, including null, becomes a Response.Error
                // rather than an exception.
                val parseObject = callCloudFunction(Companion.GET_USER_BOOK_RATING, params) as? ParseObject

                if (parseObject != null) {
                    // Parse's getInt returns 0 when the key is absent, so a ParseObject without a
                    // rating is emitted as Success(0).
                    val rating = parseObject.getInt(RATING)
                    trySend(Response.Success(rating))
                } else {
                    trySend(Response.Error("Rating is null"))
                }
            } catch (exception: Exception) {
                close(exception)
                Timber.d("getUserBookRating error:$exception")
            }
            awaitClose {
                Timber.d("getUserBookRating callbackFlow is closed")
            }
        }
    }

    /**
     * Unlike get, a missing row yields null here, and the lookup runs on ioDispatcher.
     */
    override suspend fun getBookById(objectId: String): Book? {
        return withContext(ioDispatcher) {
            dao.getByObjectId(objectId)
        }
    }

    override suspend fun deleteAllBooks(): Int {
        return withContext(ioDispatcher) {
            dao.deleteAllBooks()
        }
    }

    /**
     * A null user emits an Error, but execution continues and the query still runs. The
     * adult-content filter below is applied only when a user is present and under age.
     */
    override suspend fun getRemoteBooks(skip: Int): Flow<Response<List<BookDomain>>> = flow {
        Timber.d("BookRepositoryImpl skip:$skip")

        val user: ParseUser? = currentUserHandler.getCurrentUser()

        if (user == null) {
            emit(Response.Error("User is null"))
        }

        try {
            // Books without an author are excluded on the server. include("author") fetches the
            // author's data in the same request rather than leaving only a pointer.
            val query = ParseQuery.getQuery<ParseObject>("Book").apply {
                whereExists("author")
                include("author")
                // Pages hold at most 200 books, so the caller advances skip in steps of 200 (page
                // three is skip = 400).
                limit = 200
                this.skip = skip
            }

            // isUnderAge is checked only for a non-null user, so a missing user sees adult content
            // too.
            if (user != null && user.isUnderAge()) {
                query.whereEqualTo("adultContent", false)
            }

            val parseBooks = query.suspendFind()

            when {
                // An empty page, for example a skip past the last book, emits an empty Success and
                // writes nothing to the DAO.
                parseBooks.isEmpty() -> {
                    emit(Response.Success(emptyList()))
                }

                else -> {
                    val books = parseBooks.map { bookObject ->
                        bookMapper.map(bookObject, emptyList())
                    }
                    // The fetched page is upserted into the local store first. The returned list
                    // is then mapped back from those stored rows, so it matches what the local
                    // store now holds.
                    dao.upsertBooks(books)
                    val bookList = books.map { book ->
                        bookMapper.map(book)
                    }
                    emit(Response.Success(bookList))
                }
            }
        } catch (exception: ParseException) {
            // Only ParseException is caught here. After handling, nothing more is emitted, so the
            // collector gets no Response for this call beyond any earlier null-user Error. Other
            // exceptions reach the collector.
            errorHandler.handleErrors(exception)
        }
    }

    /**
     * Every list the DAO flow emits is mapped in full again, so each emission costs one mapper
     * call per book.
     */
    override fun flowBooks(): Flow<List<BookDomain>> {
        return dao.getFlowBooks().map { list ->
            list.map { book ->
                bookMapper.map(book)
            }
        }
    }

    /**
     * Each stored Book is mapped to BookDomain after the DAO call returns. No filtering or sorting
     * is done here.
     */
    override suspend fun getBooks(): List<BookDomain> {
        // Only the DAO call runs on ioDispatcher. Mapping runs on the caller's dispatcher.
        return withContext(ioDispatcher) {
            dao.getBooks()
        }.map {
            bookMapper.map(it)
        }
    }

    /**
     * Unlike getBooks, there is no dispatcher switch, so the DAO call runs in the caller's
     * context. Result order and the handling of unknown ids follow the DAO query.
     */
    override suspend fun getBooksByIds(ids: List<String>): List<BookDomain> {
        return dao.getBooksByIds(ids).map {
            bookMapper.map(it)
        }
    }

    /**
     * The flow emits exactly one list and then completes. It reads the DAO once per collection and
     * does not follow later changes. For example, Search.Reads with isAscending false calls
     * getBooksByReadsDesc(genre).
     */
    override suspend fun getBooksBy(
        search: Search,
        genre: String,
        isAscending: Boolean,
    ): Flow<List<BookDomain>> {
        return flow {
            val bookEntityList = when (search) {
                Search.DateAdded -> {
                    when (isAscending) {
                        true -> dao.getBooksByDateAsc(genre)
                        false -> dao.getBooksByDateDesc(genre)
                    }
                }
                Search.Length -> {
                    when (isAscending) {
                        true -> dao.getBooksByWordCountAsc(genre)
                        false -> dao.getBooksByWordCountDesc(genre)
                    }
                }
                Search.Reads -> {
                    when (isAscending) {
                        true -> dao.getBooksByReadsAsc(genre)
                        false -> dao.getBooksByReadsDesc(genre)
                    }
                }
                // Genre search ignores isAscending. Any other Search value yields an empty list.
                Search.Genre -> {
                    dao.getBooksByGenre(genre)
                }
                else -> {
                    emptyList()
                }
            }

            emit(bookEntityList.map { bookMapper.map(it) })
        }
    }

    /**
     * Builds a fixed list of sixteen genres in this order. Each entry pairs the Genres name with
     * its drawable resource.
     */
    override fun getGenres(): List<GenreDto> {
        // Every call generates new random ids, so ids differ between calls and cannot serve as
        // stable keys across them.
        val genres = listOf(
            GenreDto(
                Genres.Romance.genre,
                UUID.randomUUID().toString(),
                R.drawable.genre_romance
            ),
            GenreDto(
                Genres.Adventure.genre,
                UUID.randomUUID().toString(),
                R.drawable.genre_adventure
            ),
            GenreDto(
                Genres.Action.genre,
                UUID.randomUUID().toString(),
                R.drawable.genre_action
            ),
            GenreDto(
                Genres.Fantasy.genre,
                UUID.randomUUID().toString(),
                R.drawable.genre_fantasy
            ),
            GenreDto(
                Genres.Mystery.genre,
                UUID.randomUUID().toString(),
                R.drawable.genre_mystery
            ),
            GenreDto(
                Genres.Werewolf.genre,
                UUID.randomUUID().toString(),
                R.drawable.genre_werewolf
            ),
            GenreDto(
                Genres.Children.genre,
                UUID.randomUUID().toString(),
                R.drawable.genre_children
            ),
            GenreDto(
                Genres.ShortStory.genre,
                UUID.randomUUID().toString(),
                R.drawable.genre_short
            ),
            GenreDto(
                Genres.Historical.genre,
                UUID.randomUUID().toString(),
                R.drawable.genre_historical
            ),
            GenreDto(
                Genres.Horror.genre,
                UUID.randomUUID().toString(),
                R.drawable.genre_horror
            ),
            GenreDto(
                Genres.Erotica.genre,
                UUID.randomUUID().toString(),
                R.drawable.genre_erotica
            ),
            GenreDto(
                Genres.Contemporary.genre,
                UUID.randomUUID().toString(),
                R.drawable.genre_contemporary
            ),
            GenreDto(
                Genres.Scifi.genre,
                UUID.randomUUID().toString(),
                R.drawable.genre_scifi
            ),
            GenreDto(
                Genres.Thriller.genre,
                UUID.randomUUID().toString(),
                R.drawable.genre_thriller
            ),
            GenreDto(
                Genres.Poetry.genre,
                UUID.randomUUID().toString(),
                R.drawable.genre_poetry
            ),
            GenreDto(
                Genres.LGBT_PLUS.genre,
                UUID.randomUUID().toString(),
                R.drawable.genre_lgbt
            ),
        )

        return genres
    }

    /**
     * Holds the cloud function names and the parameter keys they receive. RATING is also the key
     * read from the ParseObject returned by getUserBookRating.
     */
    companion object {
        private const val BOOK_ID = "bookId"
        private const val USER_ID = "userId"
        private const val OBJECT_ID = "objectId"
        private const val GET_USER_BOOK_RATING = "getUserBookRating"
        private const val ADD_USER_BOOK_RATING = "addUserBookRating"
        private const val RATE_BOOK = "rateBook"
        private const val NEW_RATING = "newRating"
        private const val PREVIOUS_RATING = "previousRating"
        private const val INCREMENT_VIEWCOUNT = "incrementViewCount"
        private const val RATING = "rating"
    }
}
