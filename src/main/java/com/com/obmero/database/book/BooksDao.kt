/*
 * Reads and writes the books table through Room-generated SQL built from Book's column constants.
 * Whole rows enter through upsertBooks or insertBook. The save and update methods rewrite one
 * column of an existing row by id, or two for saveProgression, and never create a row. The
 * genre-filtered queries share one LIKE match on the stored genres text and differ only in their
 * ordering. Flow-returning methods re-emit when Room sees the table change, while suspend methods
 * return a single snapshot.
 */
package com.com.obmero.database.book

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.com.obmero.database.book.Book.Companion.AUTHOR
import com.com.obmero.database.book.Book.Companion.BOOKMARKED_COUNT
import com.com.obmero.database.book.Book.Companion.CREATED_AT
import com.com.obmero.database.book.Book.Companion.GENRES
import com.com.obmero.database.book.Book.Companion.ID
import com.com.obmero.database.book.Book.Companion.LAST_READ
import com.com.obmero.database.book.Book.Companion.LIKES
import com.com.obmero.database.book.Book.Companion.PROGRESSION
import com.com.obmero.database.book.Book.Companion.RATING
import com.com.obmero.database.book.Book.Companion.READING_PROGRESS
import com.com.obmero.database.book.Book.Companion.READS
import com.com.obmero.database.book.Book.Companion.TABLE_NAME
import com.com.obmero.database.book.Book.Companion.TITLE
import com.com.obmero.database.book.Book.Companion.WORD_COUNT
import kotlinx.coroutines.flow.Flow

@Dao
interface BooksDao {
    /**
     * Inserts books whose id is new and updates rows whose id already exists, all in one call.
     */
    @Upsert
    suspend fun upsertBooks(books: List<Book>)

    @Query("SELECT * FROM $TABLE_NAME")
    fun getFlowBooks(): Flow<List<Book>>

    @Query("SELECT * FROM $TABLE_NAME")
    suspend fun getBooks(): List<Book>

    /**
     * Genres are stored as JSON array text, so a book matches when genre appears as one of its
     * quoted entries.
     */
    @Query("SELECT * FROM $TABLE_NAME WHERE $GENRES LIKE '%\"' || :genre || '\"%' ORDER BY $CREATED_AT DESC")
    suspend fun getBooksByDateDesc(genre: String): List<Book>

    /**
     * Same genre match as above. A genre containing % or _ acts as a LIKE wildcard, and SQLite's
     * LIKE ignores ASCII case, so the genre Fantasy also matches fantasy.
     */
    @Query("SELECT * FROM $TABLE_NAME WHERE $GENRES LIKE '%\"' || :genre || '\"%' ORDER BY $CREATED_AT ASC")
    suspend fun getBooksByDateAsc(genre: String): List<Book>

    @Query("SELECT * FROM $TABLE_NAME WHERE $GENRES LIKE '%\"' || :genre || '\"%' ORDER BY $WORD_COUNT DESC")
    suspend fun getBooksByWordCountDesc(genre: String): List<Book>

    @Query("SELECT * FROM $TABLE_NAME WHERE $GENRES LIKE '%\"' || :genre || '\"%' ORDER BY $WORD_COUNT ASC")
    suspend fun getBooksByWordCountAsc(genre: String): List<Book>

    @Query("SELECT * FROM $TABLE_NAME WHERE $GENRES LIKE '%\"' || :genre || '\"%' ORDER BY $READS DESC")
    suspend fun getBooksByReadsDesc(genre: String): List<Book>

    @Query("SELECT * FROM $TABLE_NAME WHERE $GENRES LIKE '%\"' || :genre || '\"%' ORDER BY $READS ASC")
    suspend fun getBooksByReadsAsc(genre: String): List<Book>

    @Query("SELECT * FROM $TABLE_NAME WHERE $GENRES LIKE '%\"' || :genre || '\"%'")
    suspend fun getBooksByGenre(genre: String): List<Book>

    /**
     * The parentheses keep the genre filter applied to both the title and the author match; an
     * empty query becomes '%%' and returns every book in the genre.
     */
    @Query("SELECT * FROM $TABLE_NAME WHERE $GENRES LIKE '%\"' || :genre || '\"%' and ($TITLE LIKE '%' || :query || '%' OR $AUTHOR LIKE '%' || :query || '%')")
    fun searchBooks(query: String, genre: String): Flow<List<Book>>

    /**
     * Overload without the genre filter that is not suspend, so it runs on the calling thread and
     * returns one list rather than a Flow.
     */
    @Query("SELECT * FROM $TABLE_NAME WHERE $TITLE LIKE '%' || :query || '%' OR $AUTHOR LIKE '%' || :query || '%'")
    fun searchBooks(query: String): List<Book>

    /**
     * Room binds one parameter per element of ids. Ids missing from the table are skipped, so the
     * result can be shorter than the input, and its order does not follow ids.
     */
    @Query("SELECT * FROM $TABLE_NAME WHERE $ID IN (:ids)")
    suspend fun getBooksByIds(ids: List<String>): List<Book>

    /**
     * Emits null while no row has this id, and emits again after the table changes, for example
     * when the row is inserted later.
     */
    @Query("SELECT * FROM $TABLE_NAME WHERE $ID = :objectId")
    fun getBookId(objectId: String): Flow<Book?>

    @Query("SELECT * FROM $TABLE_NAME WHERE $ID = :objectId")
    suspend fun getByObjectId(objectId: String): Book?

    @Query("SELECT * FROM $TABLE_NAME WHERE $AUTHOR = :penName")
    fun getBooksByAuthor (penName: String): List<Book>

    /**
     * Writes readingProgress and progression in one statement so the two stay in step; an unknown
     * objectId updates zero rows.
     */
    @Query("UPDATE $TABLE_NAME SET $READING_PROGRESS = :readingProgress, $PROGRESSION = :locator WHERE $ID = :objectId")
    suspend fun saveProgression(locator: String, objectId: String, readingProgress: Float)

    @Query("UPDATE $TABLE_NAME SET $BOOKMARKED_COUNT = :bookmarkedCount WHERE $ID = :objectId")
    suspend fun saveBookmarksCount(objectId: String, bookmarkedCount: Int)

    @Query("UPDATE $TABLE_NAME SET $LIKES = :likes WHERE $ID = :objectId")
    suspend fun saveLikesCount(objectId: String, likes: Int)

    @Query("UPDATE $TABLE_NAME SET $RATING = :rating WHERE $ID = :objectId")
    suspend fun saveBookRating(objectId: String, rating: Double)

    @Query("UPDATE $TABLE_NAME SET $LAST_READ = :lastReadTime WHERE $ID = :objectId")
    suspend fun updateLastReadTime(objectId: String, lastReadTime: Long)

    @Query("UPDATE $TABLE_NAME SET $READS = :count WHERE $ID = :objectId")
    suspend fun saveReadsCount(objectId: String, count: Int)

    /**
     * REPLACE removes any row with the same id before inserting, and the returned Long is the new
     * SQLite rowid.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBook(book: Book): Long

    /**
     * Returns the number of rows removed, which is 0 for an empty table.
     */
    @Query("DELETE FROM $TABLE_NAME")
    suspend fun deleteAllBooks(): Int

    @Query("DELETE FROM $TABLE_NAME WHERE $ID = :objectId")
    suspend fun deleteBook(objectId: String)
}
