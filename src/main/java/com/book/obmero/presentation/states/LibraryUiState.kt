/*
 * Models the library screen as exactly one of three states.
 */
package com.book.obmero.presentation.states

import com.obmero.data.model.models.BookDomain
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * Sealed, so a when over Loading, Loaded and Empty is exhaustive.
 */
sealed class LibraryUiState {
    data object Loading: LibraryUiState()
    /**
     * All four lists default to empty, so a Loaded with no books differs from Empty.
     */
    data class Loaded(
        val bookmarkedBooks: PersistentList<BookDomain> = persistentListOf(),
        val readingBooks: PersistentList<BookDomain> = persistentListOf(),
        val finishedBooks: PersistentList<BookDomain> = persistentListOf(),
        val likedBooks: PersistentList<BookDomain> = persistentListOf(),
        val currentReadingBook: BookDomain?=null
    ): LibraryUiState()
    data object Empty: LibraryUiState()
}
