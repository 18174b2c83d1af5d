/*
 * Each book is opened at most once. open fills the map, get reads from it, and close takes the
 * book out and closes it. Opening goes from the book's row to its asset and then to its
 * publication, and each failure becomes an OpeningError.
 */
package com.book.obmero.readium.reader

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.book.obmero.book.BookRepository
import com.book.obmero.readium.epub.preferences.PreferencesManager
import com.book.obmero.readium2.Readium
import com.book.obmero.readium2.errors.OpeningError
import com.obmero.data.model.models.BookDomain
import org.json.JSONObject
import org.readium.r2.navigator.epub.EpubNavigatorFactory
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.getOrElse

/**
 * Opens stored books for the reader and keeps them open, by book id, until [close]. Reading resumes
 * at the locator saved in the book's row; the reader preferences are kept in [preferencesDataStore].
 */
class ReaderRepository(
    private val readium: Readium,
    private val bookRepository: BookRepository,
    private val preferencesDataStore: DataStore<Preferences>,
) {

    private val repository: MutableMap<String, ReaderInitData> = mutableMapOf()

    operator fun get(bookId: String): ReaderInitData? = repository[bookId]

    suspend fun open(bookId: String): Try<Unit, OpeningError> {
        // If the book is already open, the call succeeds without reopening it, so the first
        // publication and locator are kept.
        if (bookId in repository) return Try.success(Unit)

        // A row with an empty href counts as not stored.
        val book = bookRepository.getBookById(bookId)?.takeIf { it.href.isNotEmpty() }
            ?: return Try.failure(OpeningError.NotStored(bookId))
        val asset = readium.assetRetriever.retrieve(book.url, book.mediaType)
            .getOrElse { return Try.failure(OpeningError.PublicationError(it)) }
        val publication = readium.publicationOpener.open(asset, allowUserInteraction = true)
            .getOrElse {
                asset.close()
                return Try.failure(OpeningError.PublicationError(it))
            }
        // With no saved progression this parses an empty JSON object, for which fromJSON returns
        // null, so reading starts at the beginning.
        val initialLocator = Locator.fromJSON(JSONObject(book.progression ?: "{}"))

        repository[bookId] = EpubReaderInitData(
            bookId,
            publication,
            initialLocator,
            PreferencesManager.epub(preferencesDataStore),
            EpubNavigatorFactory(publication),
        )
        // This runs only after the book is registered, so a failed open leaves the last-read time
        // unchanged.
        bookRepository.updateLastReadTime(BookDomain(objectId = bookId))
        return Try.success(Unit)
    }

    /** Closes book [bookId]'s publication; nothing happens when it is not open. */
    fun close(bookId: String) {
        // Because the entry is removed, a later open of the same id opens the file again.
        repository.remove(bookId)?.publication?.close()
    }
}
