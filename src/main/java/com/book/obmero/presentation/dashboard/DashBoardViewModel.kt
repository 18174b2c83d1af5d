/*
 * Builds the dashboard state from books stored locally and pages fetched remotely, and decides
 * whether the terms-and-conditions dialog should appear. On creation it loads the local user,
 * checks the dialog's 24-hour window, then reads local books, falling back to a remote page when
 * none are stored. Remote pages come through loadBooks, which is gated by isLoading and advances
 * skip after each response. Local and remote data both pass through handleSuccess, which maps the
 * books and merges them into the lists already in state. Accepting or declining the terms both set
 * hasAcceptedTermsAndConditions to true in state, which hides the dialog.
 */
package com.book.obmero.presentation.dashboard

import androidx.lifecycle.viewModelScope
import com.book.obmero.R
import com.book.obmero.book.BookRepository
import com.book.obmero.domain.navigation.Book
import com.book.obmero.presentation.base.BaseViewModel
import com.book.obmero.presentation.states.DashBoardState
import com.book.obmero.user.UserRepository
import com.book.obmero.util.ResourceDelegate
import com.book.obmero.util.preferences.SharedPreferencesManager
import com.com.obmero.database.user.User
import com.obmero.data.model.models.BookDomain
import com.obmero.data.model.models.Response
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashBoardViewModel @Inject constructor(
    private val bookRepository: BookRepository,
    private val userRepository: UserRepository,
    private val resDelegate: ResourceDelegate,
    private val ioDispatcher: CoroutineDispatcher,
    private val sharedPrefs: SharedPreferencesManager,
    private val bookMapper: DashBoardBookMapper
) : BaseViewModel() {
    /**
     * Gate for remote paging, separate from the isLoading field in DashBoardState; it is cleared
     * both in catch and on every response the flow emits.
     */
    private var isLoading = false

    /**
     * Offset passed to getRemoteBooks; it starts at the local book count, so with 150 stored books
     * the first remote request uses 150 and the next uses 350.
     */
    private var skip = 0

    /**
     * Cached by getUser and copied into state by handleSuccess.
     */
    private var user: User? = null


    /**
     * Starts with isLoading true, so the screen shows loading until the first success or error
     * arrives.
     */
    private val _dashBoardState = MutableStateFlow(DashBoardState(isLoading = true))
    var dashBoardState: StateFlow<DashBoardState> = _dashBoardState.asStateFlow()

    init {
        // getUser runs first so that user is already set when fetchLocalBooks reaches
        // handleSuccess.
        runCoroutine {
            getUser()
            fetchLocalBooks()
        }
    }

    /** Fetches the next page of books from the remote source, starting after the already loaded ones. */
    fun loadBooks() {
        viewModelScope.launch {
            // The flag is checked and set before the flow starts, so a call made while a page is
            // still in flight does nothing instead of requesting the same offset twice.
            if (isLoading) return@launch
            isLoading = true
            collectFlow(
                flow = bookRepository.getRemoteBooks(skip)
                    .onStart {
                        _dashBoardState.update {
                            it.copy(isLoadingMore = true)
                        }
                    }
                    .flowOn(ioDispatcher)
                    .catch {
                        showError()
                        isLoading = false
                        _dashBoardState.update {
                            it.copy(isLoadingMore = false)
                        }
                    }
            ) { response ->
                isLoading = false
                _dashBoardState.update {
                    it.copy(isLoadingMore = false)
                }
                // Grows by a fixed 200 whatever the page size, e.g. 0 becomes 200.
                skip += 200
                handleResponse(response)
            }
        }
    }

    private suspend fun fetchLocalBooks() {
        val localBooks = bookRepository.getBooks()
        skip = localBooks.size
        if (localBooks.isEmpty()) {
            // loadBooks launches its own coroutine, so this returns without waiting for the remote
            // page.
            loadBooks()
        } else {
            handleSuccess(localBooks)
        }
    }

    private suspend fun getUser() {
        user = userRepository.getLocalUser()
        // A missing user counts as having accepted, so no dialog is shown.
        maybeShowTermsAndConditionsDialog(user?.hasAcceptedTermsAndConditions ?: true)
    }

    fun openBookScreen(bookDomain: BookDomain?) {
        navigateTo(Book(bookDomain))
    }

    fun onAcceptTermsAndConditions() {
        runCoroutine {
            collectFlow(
                flow = userRepository.updateUserTermsAndConditions()
                    .catch { showError() }
            ) { response ->
                when (response) {
                    is Response.Error -> {
                        // On error the state is still marked accepted, closing the dialog, and an
                        // error snackbar is shown as well.
                        updateDashBoardState()
                        showError()
                    }

                    // Intermediate loading emissions need no change to the state.
                    Response.Loading -> Unit
                    is Response.Success -> {
                        updateDashBoardState()
                        showSnackBar(resDelegate.getString(R.string.generic_toast_success))
                    }
                }
            }

        }
    }

    fun onDeclineTermsAndConditions() {
        // Only hides the dialog; the stored timestamp keeps it away until 24 hours have passed.
        updateDashBoardState()
    }

    private fun updateDashBoardState() {
        _dashBoardState.update {
            it.copy(
                hasAcceptedTermsAndConditions = true
            )
        }
    }

    /**
     * Handles the display of the terms and conditions dialog.
     *
     * The dialog is only shown if the user has not accepted the terms and conditions
     * and it was not already shown within the last 24 hours (based on the time stored in SharedPreferences).
     *
     * If the dialog needs to be shown, this function also updates the SharedPreferences
     * to record the time at which the dialog was last displayed.
     *
     * @param hasAcceptedTermsAndConditions A boolean indicating whether the user has already accepted the terms.
     */
    private fun maybeShowTermsAndConditionsDialog(hasAcceptedTermsAndConditions: Boolean) {
        val timeTermsAndConditionsShown =
            sharedPrefs.getLong("TERMS_AND_CONDITIONS_TIME_SHOWN")
        val currentTime = System.currentTimeMillis()
        val twentyFourHoursInMillis = 86400000L
        // With a stored time t and a current time of t + 90,000,000, the difference is not below
        // 86,400,000, so the window has passed.
        val isWithinOneDay = (currentTime - timeTermsAndConditionsShown) < twentyFourHoursInMillis
        // A stored value of 0 is treated as never shown.
        if (timeTermsAndConditionsShown == 0L || !isWithinOneDay) {
            // We are in a new window of opportunity, show the dialog and store the current time.
            if (!hasAcceptedTermsAndConditions) {
                // The timestamp is written only when the dialog is actually shown, so users who
                // have accepted never write it.
                sharedPrefs.insertLong("TERMS_AND_CONDITIONS_TIME_SHOWN", currentTime)
                _dashBoardState.update {
                    it.copy(
                        hasAcceptedTermsAndConditions = false
                    )
                }
            }
        }
    }

    private fun showError() {
        showSnackBar(resDelegate.getString(R.string.generic_toast_error))
    }

    private suspend fun handleResponse(response: Response<List<BookDomain>>) {
        when (response) {
            is Response.Error -> {
                // Clears isLoading but leaves isSuccess and the existing lists untouched.
                _dashBoardState.update {
                    it.copy(error = resDelegate.getString(R.string.generic_toast_error), isLoading = false)
                }
            }

            is Response.Loading -> {
                _dashBoardState.update {
                    it.copy(isLoading = true)
                }
            }

            is Response.Success -> {
                val data = response.data
                if (data != null) {
                    handleSuccess(data)
                } else {
                    // Success without data records an error but leaves isLoading as it was.
                    _dashBoardState.update {
                        it.copy(error = resDelegate.getString(R.string.generic_toast_error))
                    }
                }
            }
        }
    }

    /**
     * Mapping and filtering run on ioDispatcher; this is reached both from init and from each
     * remote page.
     */
    private suspend fun handleSuccess(data: List<BookDomain>) = withContext(ioDispatcher) {
        val response = bookMapper.mapToListOfBookItems(data)
        // An empty mapped list still ends loading and marks success, leaving the lists as they
        // were.
        if (response.isNotEmpty()) {
            val latestFeaturedItems = bookMapper.getFeaturedBooks(response)
            val popularItems = bookMapper.getPopularBooks(response)
            val latestComingSoonItems = bookMapper.getComingSoonBooks(response)
            val latestItems = bookMapper.getLatestBooks(response)
            val latestCurrentReadingBook = bookMapper.getCurrentReadingBook(data)


            // union keeps the current items first and appends only new items that are not equal to
            // an existing one, so a re-delivered book is not duplicated. Latest and coming-soon
            // items are reversed before merging. The suggestion is picked at random on each call,
            // and currentReadingBook is taken from the raw data and replaced, not merged.
            _dashBoardState.update {
                it.copy(
                    suggestion = response.random().bookDomain,
                    featuredItems = (it.featuredItems union latestFeaturedItems).toPersistentList(),
                    popularItems = (it.popularItems union popularItems).toPersistentList(),
                    latestItems = (it.latestItems union latestItems.reversed()).toPersistentList(),
                    comingSoon = (it.comingSoon union latestComingSoonItems
                        .reversed()).toPersistentList(),
                    isLoading = false,
                    isSuccess = true,
                    user = user,
                    currentReadingBook = latestCurrentReadingBook
                )
            }

        } else {
            _dashBoardState.update {
                it.copy(isLoading = false, isSuccess = true)
            }
        }
    }
}
