/*
 * Holds the edit-book screen state in one state flow and turns user actions into updates of it.
 * setBookData fills the state from an existing book, and the tag, genre and cover methods edit it
 * in place. onSaveChanges and updateBookCover copy the state into an EditBookDto and send it to
 * the repository on the IO dispatcher. Each repository response arrives through collectFlow: a
 * success or an error shows a snackbar, a successful save also navigates back, and any other
 * response kind is ignored.
 */
package com.book.obmero.presentation.editbook

import android.content.ContentResolver
import android.net.Uri
import com.book.obmero.R
import com.book.obmero.editbook.EditBookRepository
import com.book.obmero.presentation.base.BaseViewModel
import com.book.obmero.util.ResourceDelegate
import com.obmero.data.model.editbook.EditBookDto
import com.obmero.data.model.models.BookDomain
import com.obmero.data.model.models.Genres
import com.obmero.data.model.models.Response
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlin.enums.EnumEntries

class EditBookViewModel @Inject constructor(
    private val editBookRepository: EditBookRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val resourceDelegate: ResourceDelegate
) : BaseViewModel() {

    /**
     * Every change goes through update or a full replacement, and the public flow exposes it
     * read-only.
     */
    private val _uiState: MutableStateFlow<EditBookUiState> = MutableStateFlow(EditBookUiState())
    val uiState = _uiState.asStateFlow()

    fun onUpdateUiState(uiState: EditBookUiState) {
        // Replaces the whole state, so any field the caller did not copy over from uiState is
        // lost.
        _uiState.value = uiState
    }

    fun setBookData(bookDomain: BookDomain?) {
        // A null book leaves the current state as it is. A null title or summary becomes an empty
        // string, and consentBookCover keeps its current value.
        bookDomain?.apply {
            _uiState.update { state ->
                state.copy(
                    title = title.orEmpty(),
                    genres = genres.toPersistentList(),
                    tags = tags.toPersistentList(),
                    summary = summary.orEmpty(),
                    adultContent = adultContent,
                    bookId = objectId,
                    coverImage = coverImage,
                )
            }
        }
    }

    fun onSaveChanges() {
        runCoroutine(dispatcher = ioDispatcher) {
            // The DTO is built from the state when the coroutine runs, so edits made after that
            // point are not part of this save.
            collectFlow(
                flow = editBookRepository.onEditBook(
                    bookDto = _uiState.value.toEditBookDto()
                )
            ) { response ->
                when (response) {
                    is Response.Success -> {
                        showSnackBar(resourceDelegate.getString(R.string.generic_toast_success))
                        // Navigation happens only after the success message is shown; on error the
                        // screen stays open for another attempt.
                        onBackPressed()
                    }

                    is Response.Error -> {
                        showSnackBar(resourceDelegate.getString(R.string.generic_toast_error))
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The tag is trimmed before removal, so it must match the stored value exactly after trimming;
     * an absent tag leaves the list unchanged.
     */
    fun onRemoveTag(tag: String) {
        _uiState.update { state ->
            state.copy(tags = state.tags.remove(tag.trim()))
        }
    }

    fun onAddOrRemoveGenres(genre: String) {
        _uiState.update { state ->
            state.copy(genres = state.genres.addOrRemove(genre.trim()))
        }
    }

    /**
     * Returns every Genres constant in declaration order, for the screen to offer as choices.
     */
    fun getGenres(): EnumEntries<Genres> {
        return Genres.entries
    }

    fun onBackPressed() {
        navigateBack()
    }

    fun updateBookCover(uri: Uri, contentResolver: ContentResolver) {
        runCoroutine(dispatcher = ioDispatcher) {
            collectFlow(
                flow = editBookRepository.handleBookCover(
                    uri = uri,
                    contentResolver = contentResolver,
                    bookDto = _uiState.value.toEditBookDto()
                )
            ) { response ->
                when (response) {
                    is Response.Success -> {
                        // If the response carries no data, coverImage becomes null rather than
                        // keeping the previous cover.
                        _uiState.update { state ->
                            state.copy(coverImage = response.data?.coverImage)
                        }
                        showSnackBar(resourceDelegate.getString(R.string.generic_toast_success))
                    }

                    is Response.Error -> {
                        showSnackBar(resourceDelegate.getString(R.string.generic_toast_error))
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The current cover is sent as bookCover.
     */
    private fun EditBookUiState.toEditBookDto(): EditBookDto {
        return EditBookDto(
            title = title,
            genres = genres,
            tags = tags,
            summary = summary,
            adultContent = adultContent,
            consentBookCover = consentBookCover,
            bookId = bookId,
            bookCover = coverImage
        )
    }

    /**
     * Toggles membership: with ["Drama"], passing "Drama" gives [] and passing "Horror" gives
     * ["Drama", "Horror"].
     */
    private fun PersistentList<String>.addOrRemove(genre: String): PersistentList<String> {
        return if (contains(genre)) {
            remove(genre)
        } else {
            add(genre)
        }
    }
}
