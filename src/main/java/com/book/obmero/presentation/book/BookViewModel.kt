/*
 * Backs a book detail screen: it loads one book into a state flow, tracks whether the user liked
 * or bookmarked it, and runs the start-reading button through network and email checks into either
 * a download or opening the reader. Results from the application's bookshelf and reader are turned
 * into Event values on a channel for the screen to collect. The like and bookmark lookups start in
 * init but wait until getBook has emitted a Success state, so they finish only after a book loads.
 * startReading stores bookId, which openBook then reads.
 */
package com.book.obmero.presentation.book

import android.content.Context
import android.webkit.URLUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.book.obmero.R
import com.book.obmero.ObmeroApplication
import com.book.obmero.beans.BeansRepository
import com.book.obmero.book.BookRepository
import com.book.obmero.domain.IsEmailVerifiedUseCase
import com.book.obmero.domain.IsUserSubscribedUseCase
import com.book.obmero.domain.book.LogBookOpenUseCase
import com.book.obmero.domain.bookmark.DeleteBookMarkUseCase
import com.book.obmero.domain.bookmark.GetBookMarksUseCase
import com.book.obmero.domain.bookmark.SaveBookMarkUseCase
import com.book.obmero.domain.like.DeleteBookLikeUseCase
import com.book.obmero.domain.like.GetBookLikesUseCase
import com.book.obmero.domain.like.SaveBookLikeUseCase
import com.book.obmero.domain.navigation.Profile
import com.book.obmero.domain.navigation.VerifyEmail
import com.book.obmero.presentation.base.BaseViewModel
import com.book.obmero.readium.reader.ReaderActivityContract
import com.book.obmero.readium.utils.EventChannel
import com.book.obmero.readium2.Bookshelf
import com.book.obmero.readium2.errors.ImportError
import com.book.obmero.readium2.errors.OpeningError
import com.book.obmero.user.UserRepository
import com.book.obmero.util.NetworkHandler
import com.book.obmero.util.ResourceDelegate
import com.obmero.data.model.models.BookDomain
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import org.readium.r2.shared.util.AbsoluteUrl
import org.readium.r2.shared.util.Try

/**
 * The application context is cast to ObmeroApplication to reach its bookshelf and
 * readerRepository; the cast throws if the context is any other type.
 */
class BookViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val ioDispatcher: CoroutineDispatcher,
    @ApplicationContext application: Context,
    private val resourceDelegate: ResourceDelegate,
    private val bookRepository: BookRepository,
    private val beansRepository: BeansRepository,
    private val networkHandler: NetworkHandler,
    private val isEmailVerifiedUseCase: IsEmailVerifiedUseCase,
    private val saveBookMarkUseCase: SaveBookMarkUseCase,
    private val deleteBookMarkUseCase: DeleteBookMarkUseCase,
    private val getBookMarksUseCase: GetBookMarksUseCase,
    private val getBookLikesUseCase: GetBookLikesUseCase,
    private val saveBookLikeUseCase: SaveBookLikeUseCase,
    private val deleteBookLikeUseCase: DeleteBookLikeUseCase,
    private val isUserSubscribedUseCase: IsUserSubscribedUseCase,
    private val logBookOpenUseCase: LogBookOpenUseCase
) : BaseViewModel() {

    /**
     * One-off outcomes for the screen: import failure or success, an opening failure, or the
     * arguments needed to launch the reader.
     */
    sealed class Event {
        class ImportPublicationError(val error: ImportError) : Event()
        object ImportPublicationSuccess : Event()
        class OpenPublicationError(val error: OpeningError) : Event()
        class LaunchReader(val arguments: ReaderActivityContract.Arguments) : Event()
    }

    /**
     * Set on every getBook emission, including null ones, so a null emission clears it while
     * uiState keeps the last Success.
     */
    private var bookDomain : BookDomain? = null
    /**
     * Written only by startReading; if openBook runs before that, it finds null and shows the
     * generic error snackbar.
     */
    private var bookId :String? = null
    val startReadingButtonLoading = MutableLiveData<Boolean>()
    /**
     * Cleared to an empty string while loading and put back to this text on each path that stops
     * the loading state.
     */
    val startReadingButtonText = MutableLiveData(resourceDelegate.getString(R.string.book_start_reading))
    /**
     * Both flags start false so that bookmark() and like() always find a value to negate.
     */
    var bookmarked = MutableLiveData(false)
    var liked = MutableLiveData(false)

    /**
     * Stays Loading until getBook delivers its first non-null book or its flow fails.
     */
    private val _uiState = MutableStateFlow<BookUiState>(BookUiState.Loading)
    var uiState: StateFlow<BookUiState> = _uiState.asStateFlow()

    private val obmeRoApplication = application as ObmeroApplication
    /**
     * The underlying channel is unbounded, so events queue up until the screen collects them.
     */
    val channel = EventChannel(Channel<Event>(Channel.UNLIMITED), viewModelScope)

    /**
     * Only an import error turns the loading state off here; on success the button keeps loading
     * until openBook or something else resets it. Other bookshelf event types are ignored.
     */
    private fun sendImportFeedback(event: Bookshelf.Event) {
        when (event) {
            is Bookshelf.Event.ImportPublicationError -> {
                startReadingButtonLoading.postValue(false)
                channel.send(
                    Event.ImportPublicationError(
                        event.error
                    )
                )
            }
            Bookshelf.Event.ImportPublicationSuccess -> {
                channel.send(Event.ImportPublicationSuccess)
            }
            else -> {}
        }
    }

    init {
        // These start before any book is loaded and suspend inside loadedBookId until getBook
        // succeeds.
        fetchLiked()
        fetchBookmarks()
        // flowOn moves only the channel receive onto ioDispatcher; sendImportFeedback runs in
        // viewModelScope's context.
        obmeRoApplication.bookshelf.channel.receiveAsFlow()
            .flowOn(ioDispatcher)
            .onEach {
                sendImportFeedback(it)
            }
            .launchIn(viewModelScope)
    }

    private fun fetchLiked() {
        runCoroutine(ioDispatcher) {
            val likes : List<String>? = getBookLikesUseCase.invoke()
            // A null or empty list leaves the current liked value unchanged. Lookup waits for the
            // book to load.
            if (!likes.isNullOrEmpty()) {
                // For example, likes of ["a", "b"] with loaded book "b" posts true; with book "c"
                // it posts false.
                liked.postValue(likes.contains(loadedBookId()))
            }
        }
    }

    private fun fetchBookmarks() {
        runCoroutine(ioDispatcher) {
            val bookmarks : List<String>? = getBookMarksUseCase.invoke()
            // Same rule as fetchLiked: a null or empty list leaves bookmarked at its current
            // value.
            if (!bookmarks.isNullOrEmpty()) {
                bookmarked.postValue(bookmarks.contains(loadedBookId()))
            }
        }
    }

    /** The shown book's id once it has loaded; init asks for the likes and bookmarks before it has. */
    private suspend fun loadedBookId() = uiState.filterIsInstance<BookUiState.Success>().first().data.objectId

    fun backPress() {
        navigateBack()
    }

    fun getBook(objectId : String) {
        runCoroutine {
            // Any upstream failure switches the state to Error and ends the collection.
            val flowCall = bookRepository.flowBook(objectId).flowOn(ioDispatcher).catch {
                _uiState.update { BookUiState.Error }
            }
            collectFlow(flowCall) { book ->
                bookDomain = book
                // A null book returns from the collect lambda before the update, so the previous
                // state is kept.
                _uiState.update {
                    BookUiState.Success(
                        book ?: return@collectFlow
                    )
                }
            }
        }
    }

    fun startReading() {
        runCoroutine {
            //SHOW A LOADING
            startReadingButtonLoading.postValue(true)
            startReadingButtonText.postValue("")
            // Each early exit restores the button's loading flag and text before leaving.
            if (!networkHandler.isNetworkAvailable()) {
                startReadingButtonLoading.postValue(false)
                startReadingButtonText.postValue(resourceDelegate.getString(R.string.book_start_reading))
                showSnackBar(resourceDelegate.getString(R.string.network_lost_error))
                return@runCoroutine
            }
            //CHECK EMAIL VERIFIED BEFORE ENTERING THE BOOK
            isEmailVerifiedUseCase.invoke().also {
                if (!it) {
                    startReadingButtonLoading.postValue(false)
                    startReadingButtonText.postValue(resourceDelegate.getString(R.string.book_start_reading))
                    navigateTo(VerifyEmail)
                    return@runCoroutine
                }
            }
            // Continues only when getBook has already stored a book.
            bookDomain?.let {
                bookId = it.objectId
                // A null identifier sends the book to the bookshelf download; any other value
                // opens it in the reader straight away.
                if (it.identifier == null) {
                    val url = AbsoluteUrl(it.bookUrl)
                    // The URL must both parse as an AbsoluteUrl and pass URLUtil's check; either
                    // failing shows the generic error.
                    if (url != null && URLUtil.isValidUrl(it.bookUrl)) {
                        // The download's outcome arrives later through the bookshelf channel and
                        // sendImportFeedback, not from this call.
                        downloadPublication(url, it)
                    } else {
                        //ERROR
                        startReadingButtonLoading.postValue(false)
                        startReadingButtonText.postValue(resourceDelegate.getString(R.string.book_start_reading))
                        showSnackBar(resourceDelegate.getString(R.string.generic_toast_error))
                    }
                } else {
                    openBook()
                }
            }
        }
    }

    private fun downloadPublication(url : AbsoluteUrl, dto: BookDomain) {
        obmeRoApplication.bookshelf.addPublicationFromBack4App(url, dto)
    }

    fun closeBook(objectId: String) {
        runCoroutine {
            obmeRoApplication.readerRepository.close(objectId)
        }
    }

    /**
     * Public so the screen can call it again, for example after an import succeeds; it depends on
     * bookId set by startReading.
     */
    fun openBook() {
        runCoroutine {
            val readerRepository = obmeRoApplication.readerRepository

            bookId?.let { identifier ->
                when (val result = readerRepository.open(identifier)) {
                    is Try.Success -> {
                        // Done only after the reader repository has opened the book, just before
                        // the reader is launched.
                        userRepository.updateActiveReading(bookId, false)
                        val arguments = ReaderActivityContract.Arguments(identifier)
                        channel.send(Event.LaunchReader(arguments))

                    }
                    is Try.Failure -> {
                        // The Failure branch always carries an error, so the non-null assertion
                        // holds.
                        val error: OpeningError = result.failureOrNull()!!
                        channel.send(Event.OpenPublicationError(error))
                    }
                }

                // The button is reset after both success and failure.
                startReadingButtonLoading.postValue(false)
                startReadingButtonText.postValue(resourceDelegate.getString(R.string.book_start_reading))
            } ?: showSnackBar(resourceDelegate.getString(R.string.generic_toast_error))
        }
    }

    fun onOpenProfile() {
        // Passes the current book, which may still be null if none has loaded.
        navigateTo(Profile(bookDomain))
    }

    /**
     * Flips the flag at once, then saves or deletes in the background based on the new value, so
     * false becomes true and calls the save use case. With no loaded book or an empty objectId,
     * only the local flag changes.
     */
    fun bookmark() {
        val bookmarkedValue = bookmarked.value!!
        bookmarked.value = !bookmarkedValue
        runCoroutine(ioDispatcher) {
            val bookId = bookDomain?.objectId ?: ""
            if (bookId.isNotEmpty()) {
                if (bookmarked.value == true) {
                    saveBookMarkUseCase.invoke(bookId)
                } else {
                    deleteBookMarkUseCase.invoke(bookId)
                }
            }
        }
    }

    /**
     * Works like bookmark(): optimistic toggle, then save on true and delete on false, skipped
     * when there is no book id.
     */
    fun like() {
        val likedValue = liked.value!!
        liked.value = !likedValue
        runCoroutine(ioDispatcher) {
            val bookId = bookDomain?.objectId ?: ""
            if (bookId.isNotEmpty()) {
                if (liked.value == true) {
                    saveBookLikeUseCase.invoke(bookId)
                } else {
                    deleteBookLikeUseCase.invoke(bookId)
                }
            }
        }
    }

    /**
     * Runs on the default dispatcher of runCoroutine, not ioDispatcher.
     */
    fun onGiveNativeAdBeans(userId: String) {
        runCoroutine {
            beansRepository.nativeAdRewardBeans(userId)
        }
    }

    fun isSubscribed(): Boolean {
        // Answers synchronously, without a coroutine.
        return isUserSubscribedUseCase.invoke()
    }

    fun logOpenBook(bookId : String) {
        runCoroutine {
            // Book opens are logged only for subscribed users; for others the call does nothing.
            if (isUserSubscribedUseCase.invoke()) {
                logBookOpenUseCase.log(bookId)
            }
        }
    }
}
