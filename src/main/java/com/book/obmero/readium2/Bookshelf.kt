/*
 * addPublicationFromBack4App runs addPublication in a main-thread scope and turns its Try into an
 * Event. addPublication runs in a fixed order: fetch the file, retrieve its asset, open the
 * publication, store the cover, then insert the row. Once the publication is open, it is closed
 * however the steps end.
 */
package com.book.obmero.readium2

import com.book.obmero.book.BookRepository
import com.book.obmero.readium2.errors.ImportError
import com.obmero.data.model.models.BookDomain
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.ThrowableError
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.asset.AssetRetriever
import org.readium.r2.shared.util.getOrElse
import org.readium.r2.shared.util.mediatype.MediaType
import org.readium.r2.shared.util.toUrl
import org.readium.r2.streamer.PublicationOpener

/**
 * Adds books to the device: the book's file is stored, opened once to read its metadata and cover,
 * and the book's Room row is written with the local file URL. Each import's outcome is sent on
 * [channel].
 */
class Bookshelf(
    private val bookRepository: BookRepository,
    private val coverStorage: CoverStorage,
    private val publicationOpener: PublicationOpener,
    private val assetRetriever: AssetRetriever,
    private val publicationRetriever: PublicationRetriever,
) {

    sealed class Event {
        data object ImportPublicationSuccess : Event()

        class ImportPublicationError(val error: ImportError) : Event()
    }

    /**
     * The shown class never cancels this scope, so an import keeps running after the screen that
     * started it goes away.
     */
    private val coroutineScope = MainScope()

    /**
     * With unlimited capacity, send never suspends, and events stay queued while nothing receives
     * them.
     */
    val channel = Channel<Event>(Channel.UNLIMITED)

    /** Imports the book [dto] whose file is at [url]; returns at once, the outcome comes on [channel]. */
    fun addPublicationFromBack4App(url: AbsoluteUrl, dto: BookDomain) {
        coroutineScope.launch {
            when (val result = addPublication(url, dto)) {
                is Try.Success -> channel.send(Event.ImportPublicationSuccess)
                is Try.Failure -> channel.send(Event.ImportPublicationError(result.value))
            }
        }
    }

    private suspend fun addPublication(url: AbsoluteUrl, dto: BookDomain): Try<Unit, ImportError> {
        // The retriever's failures are already ImportErrors and pass through unchanged.
        val file = publicationRetriever.retrieve(url, dto.objectId)
            .getOrElse { return Try.failure(it) }
        val asset = assetRetriever.retrieve(file.toUrl(), MediaType.EPUB)
            .getOrElse { return Try.failure(ImportError.Publication(it)) }
        val publication = publicationOpener.open(asset, allowUserInteraction = false)
            .getOrElse {
                asset.close()
                return Try.failure(ImportError.Publication(it))
            }
        // From here on the publication is open, so finally closes it on every exit, including the
        // early return for a cover error.
        try {
            // A cover failure returns from inside try instead of throwing, so the catch below does
            // not see it and it keeps its own error type.
            val cover = coverStorage.storeCover(publication, dto.objectId)
                .getOrElse { return Try.failure(it) }
            bookRepository.insertBook(
                url = file.toUrl(),
                dto = dto,
                mediaType = MediaType.EPUB,
                publication = publication,
                cover = cover,
            )
        } catch (e: Exception) {
            // Any exception thrown while storing the cover or inserting the row is reported as a
            // database error.
            return Try.failure(ImportError.Database(ThrowableError(e)))
        } finally {
            publication.close()
        }
        return Try.success(Unit)
    }
}
