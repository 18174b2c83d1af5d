/*
 * Loads the user's saved rating for a book into an observable flow, lets the UI change it, and
 * submits the change. getBookRating must run first to set the book id and previousRating.
 * onUpdateRating marks the rating as changed, and onRateBook then sends the new and previous
 * values through two repository calls.
 */
package com.book.obmero.readium.epub.ratebook

import com.book.obmero.book.BookRepository
import com.book.obmero.presentation.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

class RateBookViewModel @Inject constructor(
  private val bookRepository: BookRepository,
  private val ioDispatcher: CoroutineDispatcher,
  private val processScope: CoroutineScope
) : BaseViewModel() {
  private var bookId: String? = null
  /**
   * Sent with the new rating in onRateBook; stays 0 when no rating was loaded.
   */
  private var previousRating: Float = 0.0f
  private var ratingUpdated: Boolean = false
  private val _rating: MutableStateFlow<Float?> = MutableStateFlow(null)
  var rating: StateFlow<Float?> = _rating

  fun getBookRating(bookId: String?) {
    this.bookId = bookId
    runCoroutine {
      // The book id must be non-null here.
      bookRepository.getUserBookRating(bookId!!)
        .flowOn(ioDispatcher)
        .catch { e ->
          Timber.d("getBookRating error:" + e.message)
        }
        .collect { userRatingBook ->
          previousRating = userRatingBook.getOrNull()?.toFloat() ?: 0F
          _rating.value = previousRating
        }
    }
  }

  fun onRateBook() {
    // Runs in the injected processScope rather than through runCoroutine.
    processScope.launch {
      // Submission happens only after onUpdateRating has been called and a book id is set.
      if (!ratingUpdated || bookId == null) {
        return@launch
      }
      val rateBookFlow = bookRepository.onRateBook(rating.value ?: 0F,
        previousRating, bookId!!)

      val userRatingFlow = bookRepository.addUserBookRating(rating.value ?: 0F,
        bookId!!)

      // combine emits only once both flows have emitted, and it keeps only the rateBook result.
      rateBookFlow
        .combine(userRatingFlow) { rateBookResult, userRatingResult ->
          rateBookResult
        }
        .flowOn(ioDispatcher)
        .catch { e ->
          Timber.d("onRateBook failed:" + e.message)
        }
        .collect { rateBookResponse ->
          Timber.d("onRateBook response:" + rateBookResponse)
        }
    }
  }

  fun onUpdateRating(newRating: Float) {
    // Without this flag, onRateBook does nothing.
    ratingUpdated = true
    _rating.value = newRating
  }
}
