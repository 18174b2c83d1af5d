// Stand-in for the Readium toolkit (org.readium.r2.*), which is not served on Maven Central.
// Written from the app's calls: opens a retrieved EPUB asset as a Publication (see parser/epub/EpubParser.kt).
// No content protection (no DRM): credentials are ignored.
package org.readium.r2.streamer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.asset.Asset
import org.readium.r2.shared.util.data.ReadError
import org.readium.r2.shared.util.mediatype.MediaType
import org.readium.r2.streamer.parser.epub.EpubParser

class PublicationOpener {

    sealed class OpenError(override val message: String, override val cause: Error?) : Error {
        class Reading(cause: ReadError) : OpenError("the publication cannot be read", cause)
        class FormatNotSupported(cause: Error? = null) : OpenError("the publication format is not supported", cause)
    }

    suspend fun open(
        asset: Asset,
        credentials: String? = null,
        allowUserInteraction: Boolean,
    ): Try<Publication, OpenError> = withContext(Dispatchers.IO) {
        if (asset.mediaType != MediaType.EPUB) {
            Try.failure(OpenError.FormatNotSupported())
        } else {
            EpubParser.parse(asset.container).mapFailure { OpenError.Reading(it) }
        }
    }
}
