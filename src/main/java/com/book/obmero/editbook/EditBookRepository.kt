/*
 * Declares the two book-edit operations; each returns a Flow of Response wrapping the updated
 * BookDomain, so callers collect the result rather than receiving it directly.
 */
package com.book.obmero.editbook

import android.content.ContentResolver
import android.net.Uri

import com.obmero.data.model.editbook.EditBookDto
import com.obmero.data.model.models.BookDomain
import com.obmero.data.model.models.Response

import kotlinx.coroutines.flow.Flow

interface EditBookRepository {
    suspend fun handleBookCover(
        uri: Uri,
        contentResolver: ContentResolver,
        bookDto: EditBookDto,
    ): Flow<Response<BookDomain?>>

    suspend fun onEditBook(
        bookDto: EditBookDto,
    ): Flow<Response<BookDomain?>>
}
