/*
 * Backs a genre screen by exposing the genre's title and background and loading that genre's
 * books, either by sort criteria or by a text query. The outcome is published through books as a
 * SearchSealed state. Both loaders run their flow upstream on ioDispatcher. Non-empty results go
 * to handleData, which rebuilds the shared rowItems buffer and posts an immutable snapshot.
 */
package com.book.obmero.presentation.searchgenre

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.book.obmero.book.BookRepository
import com.book.obmero.domain.book.SearchBookUseCase
import com.book.obmero.domain.navigation.Book
import com.book.obmero.model.BookItem
import com.book.obmero.model.SearchSealed
import com.book.obmero.presentation.base.BaseViewModel
import com.obmero.data.model.models.BookDomain
import com.obmero.data.model.models.GenreDto
import com.obmero.data.model.models.Search

import java.util.Locale
import java.util.UUID

import javax.inject.Inject

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

class SearchGenreViewModel @Inject constructor(
    private val repository: BookRepository,
    private val searchBookUseCase: SearchBookUseCase,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel() {
    val searchBar: MutableLiveData<String> = MutableLiveData()
    val title: MutableLiveData<String> = MutableLiveData()
    val background: MutableLiveData<Int> = MutableLiveData()
    private val _books: MutableLiveData<SearchSealed> = MutableLiveData()
    var books: LiveData<SearchSealed> = _books
    /**
     * Reused buffer that handleData clears and refills on every result, so it only ever holds the
     * latest list.
     */
    private val rowItems = mutableListOf<BookItem>()

    fun backPress() = navigateBack()

    fun updateUI(genre: GenreDto) {
        this.title.value = genre.type
        this.background.value = genre.background
    }

    fun openBookScreen(bookDomain: BookDomain) {
        navigateTo(Book(bookDomain))
    }

    fun getBooksBy(type: String, search: Search, isAscending: Boolean) {
        runCoroutine {
            // The genre type is lowercased with the default locale before it reaches the
            // repository.
            repository.getBooksBy(search, type.lowercase(Locale.getDefault()), isAscending)
                .flowOn(ioDispatcher)
                .collectFlow {
                    handleData(it)
                }
        }
    }

    fun searchBookDb(query: String, genre: String) {
        runCoroutine {
            searchBookUseCase(query, genre)
                .flowOn(ioDispatcher)
                .collectFlow {
                    // A blank query shows the genre list whatever the use case emitted; a
                    // non-blank query with no matches shows the no-books state.
                    if (query.isBlank()) {
                        _books.postValue(SearchSealed.ShowGenres)
                    } else {
                        if (it.isEmpty()) {
                            _books.postValue(SearchSealed.ShowNoBooks)
                        } else {
                            handleData(it)
                        }
                    }
                }
        }
    }

    private fun handleData(books: List<BookDomain>) {
        rowItems.clear()
        // Coming-soon books are dropped, and each remaining book gets a fresh random UUID, so a
        // repeated result still yields new ids.
        books.filter { !it.comingSoon }
            .map { bookDomain ->
                BookItem(
                    bookDomain = bookDomain, UUID.randomUUID().toString()
                )
            }.run {
                rowItems += this
            }
        // Posting a copy keeps the next clear of rowItems from changing a list the UI already
        // holds.
        val list = rowItems.toImmutableList()
        _books.postValue(SearchSealed.ShowBooks(list))
    }
}
