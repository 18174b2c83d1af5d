/*
 * Declares how comments on a book chapter are added and fetched, keyed by book ID plus chapter
 * title, with each result delivered as a Flow of Response.
 */
package com.book.obmero.usercomments

import com.obmero.data.model.models.BookChapterComment
import com.obmero.data.model.models.CommentsData
import com.obmero.data.model.models.Response
import kotlinx.coroutines.flow.Flow

interface UserCommentsRepository {

    /**
     * The comment data may be null.
     */
    suspend fun addBookChapterComment(
        bookId: String,
        chapterTitle: String,
        data: CommentsData?
    ):Flow<Response<Unit>>

    suspend fun getBookChapterComment(
        bookId: String,
        chapterTitle: String
    ):Flow<Response<BookChapterComment>>
}
