/*
 * Edits a book through named cloud functions and mirrors successful edits into the local book
 * table. Each method runs inside a callbackFlow. It builds a map of parameters and calls the cloud
 * function. When the reply is a ParseObject, it copies the stored book with the new values, emits
 * the mapped result, then writes the copy back through the DAO. Any exception becomes one error
 * emission. The cover path first decodes the chosen image, compresses it to JPEG and
 * Base64-encodes it before the call.
 */
package com.book.obmero.editbook

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Base64

import com.book.obmero.mappers.BookMapper
import com.book.obmero.util.callCloudFunction
import com.com.obmero.database.book.BooksDao
import com.parse.ParseObject
import com.obmero.data.model.editbook.EditBookDto
import com.obmero.data.model.models.BookDomain
import com.obmero.data.model.models.Response

import java.io.ByteArrayOutputStream

import javax.inject.Inject

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import timber.log.Timber

class EditBookRepositoryImpl @Inject constructor(
    private val booksDao: BooksDao,
    private val bookMapper: BookMapper,
) : EditBookRepository {
    override suspend fun onEditBook(
        bookDto: EditBookDto,
    ): Flow<Response<BookDomain?>> = callbackFlow {
        // A null bookId is sent as an empty string, and the same fallback is used for the local
        // lookup below.
        val input = hashMapOf<String, Any?>(
            BOOK_ID to bookDto.bookId.orEmpty(),
            BOOK_TITLE to bookDto.title,
            BOOK_SUMMARY to bookDto.summary,
            BOOK_GENRES to bookDto.genres,
            BOOK_TAGS to bookDto.tags,
            BOOK_IS_ADULT_CONTENT to bookDto.adultContent,
        )
        try {
            val response = callCloudFunction<Any?>(
                callString = BOOK_EDIT,
                input = input,
            )
            // Any other reply, or no local row for the id, leaves the flow open without emitting
            // anything.
            if (response is ParseObject) {
                booksDao.getByObjectId(bookDto.bookId.orEmpty())?.copy(
                    title = bookDto.title,
                    genres = bookDto.genres,
                    summary = bookDto.summary,
                    tags = bookDto.tags,
                    adultContent = bookDto.adultContent
                )?.also { editedBook ->
                    trySend(Response.Success(bookMapper.map(editedBook)))
                    // Success is sent before the row is saved, so a collector can receive the edit
                    // before the table holds it.
                    booksDao.insertBook(editedBook)
                }
            }
        } catch (e: Exception) {
            trySend(Response.Error(""))
            Timber.d("onEditBook error:$e")
        }
        // Suspends until the collector cancels the flow; only then does the close message get
        // logged.
        awaitClose { Timber.d("onEditBook callbackFlow is closed") }
    }

    override suspend fun handleBookCover(
        uri: Uri,
        contentResolver: ContentResolver,
        bookDto: EditBookDto,
    ): Flow<Response<BookDomain?>> = callbackFlow {
        try {
            // ImageDecoder is available from API 28; older releases use the deprecated MediaStore
            // call instead.
            val bitmap = if (Build.VERSION.SDK_INT >= 28) {
                val source = ImageDecoder.createSource(contentResolver, uri)
                ImageDecoder.decodeBitmap(source)
            } else {
                @Suppress("DEPRECATION")
                MediaStore.Images.Media.getBitmap(contentResolver, uri)
            }
            val bos = ByteArrayOutputStream().apply {
                // Quality 40 of 100 keeps the upload small. Base64 then grows the bytes by about a
                // third, e.g. 30,000 bytes become roughly 40,000 characters plus line breaks.
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 40, this)
            }
            val bytes = bos.toByteArray()
            // The compressed bytes are already copied out, so the bitmap's memory can be released
            // before the network call.
            bitmap?.recycle()
            val image = Base64.encodeToString(bytes, Base64.DEFAULT)
            // The millisecond timestamp gives each upload a distinct file name.
            val input = hashMapOf<String, Any?>(
                BOOK_ID to bookDto.bookId.orEmpty(),
                BOOK_IMAGE_DATA to image,
                BOOK_IMAGE_NAME to "image_${System.currentTimeMillis()}.jpeg",
            )
            val response = callCloudFunction<Any?>(
                callString = BOOK_EDIT_COVER,
                input = input,
            )
            if (response is ParseObject) {
                // Only the URL of the reply's coverImage file is taken, and it replaces the cached
                // book's cover.
                val coverImage = response.getParseFile("coverImage")?.url.toString()
                booksDao.getByObjectId(bookDto.bookId.orEmpty())?.copy(coverImage = coverImage)?.also { editedBook ->
                    trySend(Response.Success(bookMapper.map(editedBook)))
                    booksDao.insertBook(editedBook)
                }
            }
        } catch (e: Exception) {
            trySend(Response.Error(""))
            Timber.d("handleBookCover error:${e.message}")
        }
        awaitClose { Timber.d("handleBookCover callbackFlow is closed") }
    }

    /**
     * Parameter keys and cloud function names shared by both edit calls.
     */
    companion object {
        private const val BOOK_ID = "bookId"
        private const val BOOK_TITLE = "title"
        private const val BOOK_SUMMARY = "summary"
        private const val BOOK_GENRES = "genres"
        private const val BOOK_TAGS = "tags"
        private const val BOOK_IS_ADULT_CONTENT = "adultContent"
        private const val BOOK_IMAGE_NAME = "bookImageName"
        private const val BOOK_IMAGE_DATA = "bookImageData"
        private const val BOOK_EDIT = "editBook"
        private const val BOOK_EDIT_COVER = "editBookCover"
    }
}
