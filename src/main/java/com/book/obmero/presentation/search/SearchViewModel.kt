/*
 * Turns typed search text into one of three screen states: the genre list, matching books, or a
 * no-results notice. Text set by updateInputText passes through the trimmed, deduplicated,
 * debounced pipeline started in init, which hands each settled query to searchBooks, the only
 * writer of uiState. Genre and book taps become navigation calls.
 */
package com.book.obmero.presentation.search

import androidx.lifecycle.viewModelScope
import com.book.obmero.book.BookRepository
import com.book.obmero.domain.book.SearchBookUseCase
import com.book.obmero.domain.navigation.Book
import com.book.obmero.domain.navigation.SearchGenre
import com.book.obmero.model.BookItem
import com.book.obmero.model.SearchSealed
import com.book.obmero.presentation.base.BaseViewModel
import com.obmero.data.model.models.BookDomain
import com.obmero.data.model.models.GenreDto
import java.util.UUID
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SearchViewModel @Inject constructor(
    private val repository: BookRepository,
    private val searchBookUseCase: SearchBookUseCase,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {


    /**
     * Starts on the genre list, the same state an empty query returns to.
     */
    private val _uiState = MutableStateFlow<SearchSealed>(SearchSealed.ShowGenres)
    val uiState: StateFlow<SearchSealed> = _uiState

    private val _inputText = MutableStateFlow("")
    val inputText: StateFlow<String> = _inputText

    /**
     * Calls the repository on every read and wraps the result in a new immutable list.
     */
    val genres: ImmutableList<GenreDto>
        get() = repository.getGenres().toImmutableList()

    init {
        // Search on the trimmed input once typing pauses
        viewModelScope.launch {
            inputText
                .map { it.trim() }
                .distinctUntilChanged()
                .debounce(500L)
                .collectFlow { searchBooks(it) }

        }
    }

    fun updateInputText(text: String) {
        _inputText.update { text }
    }

    private suspend fun searchBooks(query: String) = runCoroutine(ioDispatcher) {
        if (query.isEmpty()){
            _uiState.value = SearchSealed.ShowGenres
        }else {
            // "cat" is sent as "%cat%". Coming-soon books are dropped, and each result gets a
            // fresh random id, so ids differ between searches even for the same book.
            val books = searchBookUseCase("%$query%").filter { !it.comingSoon }.map {
                BookItem(
                    bookDomain = it,
                    id = UUID.randomUUID().toString()
                )
            }
            // Empty here covers both no matches and only coming-soon matches.
            if (books.isEmpty()) {
                _uiState.value = SearchSealed.ShowNoBooks
            } else {
                _uiState.value = SearchSealed.ShowBooks(books.toImmutableList())
            }
        }

    }


    fun navigateTo(dto: GenreDto) = navigateTo( SearchGenre(dto))
    fun openBookScreen(bookDomain: BookDomain) = navigateTo( Book(bookDomain))


}
