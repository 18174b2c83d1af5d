package com.book.obmero.readium2

import com.book.obmero.readium2.errors.ImportError
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.ThrowableError
import org.readium.r2.shared.util.Try
import org.readium.r2.shared.util.http.HttpClient

/**
 * Keeps the cover images of stored books under `covers/` in [storageDir]. The cover is the one the
 * EPUB declares; [httpClient] is not needed for it.
 */
class CoverStorage(
    private val storageDir: File,
    httpClient: HttpClient,
) {

    /** Writes [publication]'s cover as the cover of book [bookId]; the file is empty when it has none. */
    suspend fun storeCover(publication: Publication, bookId: String): Try<File, ImportError> =
        withContext(Dispatchers.IO) {
            val link = publication.linkWithRel("cover")
            val bytes = link?.let { l ->
                publication.get(l)?.let { resource ->
                    try {
                        resource.read()?.getOrNull()
                    } finally {
                        resource.close()
                    }
                }
            } ?: ByteArray(0)
            val extension = link?.href?.filename?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() }
            val file = File(File(storageDir, "covers"), listOfNotNull(bookId, extension).joinToString("."))
            try {
                file.parentFile?.mkdirs()
                file.writeBytes(bytes)
                Try.success(file)
            } catch (e: IOException) {
                Try.failure(ImportError.FileSystem(ThrowableError(e)))
            }
        }
}
