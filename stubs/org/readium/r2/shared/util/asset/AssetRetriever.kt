// Stand-in for the Readium toolkit (org.readium.r2.*), which is not served on Maven Central.
// Written from the app's calls: retrieves a local publication file (a file: URL or a File) as an asset,
// checking that it is a zip and telling an EPUB (META-INF/container.xml or its mimetype entry) from other zips.
package org.readium.r2.shared.util.asset

import android.content.ContentResolver
import java.io.File
import java.io.IOException
import java.util.zip.ZipException
import java.util.zip.ZipFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.Error
import org.readium.r2.shared.util.ThrowableError
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.data.Container
import org.readium.r2.shared.util.http.HttpClient
import org.readium.r2.shared.util.mediatype.MediaType

/** A retrieved publication file with its media type and its entries. */
class Asset internal constructor(
    val file: File,
    val mediaType: MediaType,
    val container: Container,
) {
    fun close() = container.close()
}

/** Reads a zip's entries; each read opens the file anew, so nothing is held open between reads. */
internal class ZipContainer(private val file: File) : Container {

    override val entries: Set<String> by lazy {
        ZipFile(file).use { zip -> zip.entries().asSequence().filter { !it.isDirectory }.map { it.name }.toSet() }
    }

    override fun read(path: String): ByteArray? = try {
        ZipFile(file).use { zip ->
            zip.getEntry(path.removePrefix("/"))?.let { entry -> zip.getInputStream(entry).use { it.readBytes() } }
        }
    } catch (e: IOException) {
        null
    }

    override fun close() {}
}

class AssetRetriever(
    private val contentResolver: ContentResolver? = null,
    private val httpClient: HttpClient? = null,
) {

    sealed class RetrieveUrlError(override val message: String, override val cause: Error? = null) : Error {
        /** Only `file:` URLs are retrieved; download a remote file first. */
        class SchemeNotSupported(val scheme: String) : RetrieveUrlError("scheme $scheme is not supported")
        class Reading(cause: Error) : RetrieveUrlError("cannot read the file", cause)
        class FormatNotSupported(cause: Error? = null) : RetrieveUrlError("the format is not supported", cause)
    }

    sealed class RetrieveError(override val message: String, override val cause: Error? = null) : Error {
        class Reading(cause: Error) : RetrieveError("cannot read the file", cause)
        class FormatNotSupported(cause: Error? = null) : RetrieveError("the format is not supported", cause)
    }

    suspend fun retrieve(url: AbsoluteUrl, mediaType: MediaType? = null): Try<Asset, RetrieveUrlError> {
        val file = url.toFile() ?: return Try.failure(RetrieveUrlError.SchemeNotSupported(url.scheme))
        return retrieve(file, mediaType).mapFailure {
            when (it) {
                is RetrieveError.Reading -> RetrieveUrlError.Reading(it.cause!!)
                is RetrieveError.FormatNotSupported -> RetrieveUrlError.FormatNotSupported(it.cause)
            }
        }
    }

    /** [mediaType] is a hint: EPUB is recognised from the zip's content whatever the hint says. */
    suspend fun retrieve(file: File, mediaType: MediaType? = null): Try<Asset, RetrieveError> =
        withContext(Dispatchers.IO) {
            if (!file.isFile) {
                return@withContext Try.failure(
                    RetrieveError.Reading(ThrowableError(IOException("no file at ${file.path}")))
                )
            }
            try {
                val container = ZipContainer(file)
                val entries = container.entries
                val declared = container.read("mimetype")?.let { MediaType(String(it, Charsets.US_ASCII).trim()) }
                val type = when {
                    "META-INF/container.xml" in entries || declared == MediaType.EPUB -> MediaType.EPUB
                    else -> declared ?: mediaType?.takeIf { it != MediaType.EPUB } ?: MediaType.ZIP
                }
                Try.success(Asset(file, type, container))
            } catch (e: ZipException) {
                Try.failure(RetrieveError.FormatNotSupported(ThrowableError(e)))
            } catch (e: IOException) {
                Try.failure(RetrieveError.Reading(ThrowableError(e)))
            }
        }
}
