package com.book.obmero.readium2

import android.content.Context
import com.book.obmero.readium2.errors.ImportError
import java.io.File
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.ThrowableError
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.asset.AssetRetriever
import org.readium.r2.shared.util.http.HttpClient
import org.readium.r2.shared.util.mediatype.MediaType

/**
 * Brings a book's file into [storageDir]: it is downloaded into [tempDir], checked to be an EPUB,
 * then moved to storage under the book's id. A book whose file is already stored is not downloaded
 * again. `file:` URLs are copied, `http(s)` URLs are fetched. No LCP: [lcpService] is always null.
 */
class PublicationRetriever(
    context: Context,
    private val assetRetriever: AssetRetriever,
    httpClient: HttpClient,
    lcpService: Any?,
    private val storageDir: File,
    private val tempDir: File,
) {

    /** The stored EPUB file of book [bookId], downloaded from [url] when it is not stored yet. */
    suspend fun retrieve(url: AbsoluteUrl, bookId: String): Try<File, ImportError> =
        withContext(Dispatchers.IO) {
            val stored = File(storageDir, "$bookId.epub")
            if (stored.isFile) return@withContext Try.success(stored)

            val download = File(tempDir, "$bookId.epub")
            try {
                tempDir.mkdirs()
                open(url).use { input -> download.outputStream().use { input.copyTo(it) } }
            } catch (e: IOException) {
                download.delete()
                return@withContext Try.failure(ImportError.Download(ThrowableError(e)))
            }

            val asset = assetRetriever.retrieve(download, MediaType.EPUB).getOrNull()
            asset?.close()
            if (asset?.mediaType != MediaType.EPUB) {
                download.delete()
                return@withContext Try.failure(
                    ImportError.Publication(ThrowableError(IOException("$url is not an EPUB file")))
                )
            }

            try {
                storageDir.mkdirs()
                download.copyTo(stored, overwrite = true)
                Try.success(stored)
            } catch (e: IOException) {
                stored.delete()
                Try.failure(ImportError.FileSystem(ThrowableError(e)))
            } finally {
                download.delete()
            }
        }

    private fun open(url: AbsoluteUrl): InputStream {
        url.toFile()?.let { return it.inputStream() }
        if (!url.isHttp) throw IOException("cannot download $url")
        val response = OkHttpClient().newCall(Request.Builder().url(url.toString()).build()).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code} for $url")
        }
        return response.body.byteStream()
    }
}
