/*
 * Holds one book chapter's reaction comments for a sheet and saves how they changed. Loading
 * through the repository sets both the shown state and a baseline, and each edit from the sheet
 * replaces the state and recomputes per-reaction count differences against that baseline. Saving
 * runs in the injected process scope, sends those differences only when an edit is pending, and on
 * a response makes the sent snapshot the new baseline.
 */
package com.book.obmero.readium.epub.commentbook

import com.book.obmero.presentation.base.BaseViewModel
import com.book.obmero.usercomments.UserCommentsRepository
import com.obmero.data.model.models.BookChapterComment
import com.obmero.data.model.models.CommentsData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import timber.log.Timber

class CommentBookViewModel @Inject constructor(
        private val userCommentsRepository: UserCommentsRepository,
        private val ioDispatcher: CoroutineDispatcher,
        private val processScope: CoroutineScope
) : BaseViewModel() {

    private var bookId: String? = null
    private var chapterTitle: String? = null
    /**
     * Set by onUpdateBookComments and cleared only when a save response is collected, so a failed
     * save leaves it set and a later addBookChapterComments call sends again.
     */
    private var commentsUpdated: Boolean = false
    internal val _commentsState: MutableStateFlow<BookChapterComment?> = MutableStateFlow(null)
    var commentState: StateFlow<BookChapterComment?> = _commentsState
    /**
     * This baseline is set by loading and after each saved response, never by onUpdateBookComments,
     * so each diff is measured against the last loaded or saved comments rather than the previous
     * edit. It holds copies of the
     * lists, because the sheet changes the shown comment's lists in place.
     */
    private var existingComments: BookChapterComment? = null
    /**
     * Last difference computed by updateComments; it stays null until an edit arrives after a
     * baseline has been loaded.
     */
    private var data: CommentsData? = null

    fun getBookChapterComments(bookId: String, chapterTitle: String) {
        this.bookId = bookId
        this.chapterTitle = chapterTitle

        runCoroutine {
            userCommentsRepository.getBookChapterComment(bookId, chapterTitle)
                    .flowOn(ioDispatcher)
                    .catch { Timber.d("getBookComments error:${it.message}") }
                    .collect { response ->
                        existingComments = response.getOrNull()?.run { copy(loveItTotal.toMutableList(), scaryTotal.toMutableList(), spicyTotal.toMutableList(), funnyTotal.toMutableList(), morePleaseTotal.toMutableList()) }
                        _commentsState.update { response.getOrNull() }
                    }
        }
    }

    fun addBookChapterComments(): Job = processScope.launch {
        if (!commentsUpdated) return@launch

        // Copying the fields into locals lets the null check below smart-cast them inside the
        // coroutine.
        val bookId = this@CommentBookViewModel.bookId
        val chapterTitle = this@CommentBookViewModel.chapterTitle

        if (bookId == null || chapterTitle == null) return@launch
        // The snapshot is taken before the request, so edits made while it runs are not folded
        // into the new baseline.
        val sent = _commentsState.value?.run { copy(loveItTotal.toMutableList(), scaryTotal.toMutableList(), spicyTotal.toMutableList(), funnyTotal.toMutableList(), morePleaseTotal.toMutableList()) }
        userCommentsRepository.addBookChapterComment(bookId, chapterTitle, data)
                .flowOn(ioDispatcher)
                .catch { Timber.d("addBookChapterComment error:${it.message}") }
                .collect { response ->
                    commentsUpdated = false
                    sent?.let { existingComments = it }
                    Timber.d("addBookChapterComment response:${response}")
                }
    }

    /**
     * The difference must be computed before the state is replaced, since it is measured against
     * the baseline rather than the shown comments.
     */
    fun onUpdateBookComments(newComments: BookChapterComment) {
        commentsUpdated = true
        updateComments(newComments)
        _commentsState.update { newComments }
    }

    // Stores the per-reaction difference between the new comments and those loaded from the repository
    private fun updateComments(newComments: BookChapterComment) {
        // When no baseline is loaded, no difference is computed and data keeps its previous value.
        val existingComments = this.existingComments
        if (existingComments != null) {

            // For example, a baseline of 3 love-it entries and new comments with 5 gives +2, while
            // going from 4 to 1 gives -3.
            data = CommentsData(
                    newComments.loveItTotal.size - existingComments.loveItTotal.size,
                    newComments.scaryTotal.size - existingComments.scaryTotal.size,
                    newComments.spicyTotal.size - existingComments.spicyTotal.size,
                    newComments.funnyTotal.size - existingComments.funnyTotal.size,
                    newComments.morePleaseTotal.size - existingComments.morePleaseTotal.size)

        }
    }
}
