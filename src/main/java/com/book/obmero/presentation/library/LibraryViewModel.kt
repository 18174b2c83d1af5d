/*
 * Builds the library screen's state by joining the repository's book stream with the current
 * user's stream and sorting the books into reading, bookmarked, finished and liked lists.
 * Collection starts at construction, so state stays Loading until both streams have emitted at
 * least once. After that, combine recomputes all four lists whenever either stream emits.
 * Filtering runs on the injected default dispatcher, and each result replaces the state with Empty
 * or Loaded. Opening a book is passed to the base class as navigation to the book destination.
 */
package com.book.obmero.presentation.library

import com.book.obmero.book.BookRepository
import com.book.obmero.domain.navigation.Book
import com.book.obmero.presentation.base.BaseViewModel
import com.book.obmero.presentation.states.LibraryUiState
import com.book.obmero.presentation.states.LibraryUiState.Empty
import com.book.obmero.presentation.states.LibraryUiState.Loaded
import com.book.obmero.presentation.states.LibraryUiState.Loading
import com.book.obmero.user.UserRepository
import com.book.obmero.util.Tuple
import com.book.obmero.util.di.DefaultDispatcher
import com.obmero.data.model.models.BookDomain
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

// Reading progress from which a book counts as finished.
private const val TOTAL_0_99 = 0.99f

class LibraryViewModel @Inject constructor(
    private val bookRepository: BookRepository,
    private val userRepository: UserRepository,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) : BaseViewModel() {

    /**
     * Starts as Loading and is written only by the collector in getLibraryBooks.
     */
    private val _state = MutableStateFlow<LibraryUiState>(Loading)
    var state: StateFlow<LibraryUiState> = _state.asStateFlow()

    init {
        getLibraryBooks()
    }

    fun openBookScreen(bookDomain: BookDomain) {
        navigateTo(Book(bookDomain))
    }

    /**
     * Tuple slots: a holds bookmarked books, b holds active books in the reverse of the
     * repository's order, c holds books with progress of at least 0.99 whether or not the user
     * lists them (0.995 counts, 0.98 does not), and d holds liked books. A null user yields four
     * empty lists.
     */
    private fun getLibraryBooks() {
        runCoroutine {
            val booksFlow = bookRepository.flowBooks()
            val userFlow = userRepository.flowUser()
            // flowOn moves the combine and the filtering onto defaultDispatcher, while the block
            // that updates _state stays in the coroutine started by runCoroutine.
            collectFlow(
                booksFlow.combine(userFlow) { books, userDomain ->
                    userDomain?.let { user ->
                        Tuple(
                            a = books.filter { book -> user.bookmarkedBooks.contains(book.objectId) }.toPersistentList(),
                            b = books.filter { book -> user.activeBooks.contains(book.objectId) }.reversed().toPersistentList(),
                            c = books.filter { book -> book.readingProgress >= TOTAL_0_99 }.toPersistentList(),
                            d = books.filter { book -> user.likedBooks.contains(book.objectId) }.toPersistentList(),
                        )
                    } ?: Tuple(persistentListOf(), persistentListOf(), persistentListOf(), persistentListOf())
                }.flowOn(defaultDispatcher)
            ) { tuple ->
                _state.update {
                    // Empty only when all four lists are, as for a null user; finished or liked
                    // books alone still make the library Loaded.
                    if (tuple.a.isEmpty() && tuple.b.isEmpty() && tuple.c.isEmpty() && tuple.d.isEmpty()) {
                        Empty
                    } else {
                        // currentReadingBook is the bookmarked book with the greatest lastReadTime, or
                        // null when nothing is bookmarked.
                        Loaded(
                            readingBooks = tuple.b,
                            bookmarkedBooks = tuple.a,
                            finishedBooks = tuple.c,
                            likedBooks = tuple.d,
                            currentReadingBook = tuple.a.maxByOrNull { book -> book.lastReadTime },
                        )
                    }
                }
            }
        }
    }
}
