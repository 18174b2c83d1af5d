/*
 * Backs an EPUB reader screen. It loads the book's reader data from a repository keyed by book id.
 * It tracks chapter changes to save progress, count reads and, for unsubscribed users, trigger
 * ad-based bean rewards, and it also handles bookmarks and bean donations. Results reach the
 * screen through three buffered event channels, a bookmark StateFlow, a beans LiveData and a
 * Compose state flag. Asynchronous work runs in viewModelScope, and onCleared releases the
 * repository entry for the book.
 */
package com.book.obmero.readium.reader

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.book.obmero.R
import com.book.obmero.ObmeroApplication
import com.book.obmero.beans.BeansRepository
import com.book.obmero.book.BookRepository
import com.book.obmero.domain.IsUserSubscribedUseCase
import com.book.obmero.domain.bookmark.DeleteBookMarkUseCase
import com.book.obmero.domain.bookmark.SaveBookMarkUseCase
import com.book.obmero.readium.epub.preferences.UserPreferencesViewModel
import com.book.obmero.readium.utils.EventChannel
import com.book.obmero.readium2.errors.UserError
import com.book.obmero.user.UserRepository
import com.book.obmero.util.ResourceDelegate
import com.book.obmero.util.analytics.Analytics
import com.book.obmero.util.analytics.AnalyticsEvent
import com.book.obmero.util.parse.CurrentUserHandler
import com.obmero.data.model.models.ApiResult
import com.obmero.data.model.models.SendBeansLog

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import org.readium.r2.navigator.epub.EpubNavigatorFragment
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.util.AbsoluteUrl

/**
 * Also serves as the navigator's listener and a lifecycle observer. Of the listener callbacks,
 * only onExternalLinkActivated is overridden here.
 */
class ReaderViewModel (
    private val analytics: Analytics,
    val objectId: String,
    val bookRepository: BookRepository,
    private val readerRepository: ReaderRepository,
    private val userRepository: UserRepository,
    val beansRepository: BeansRepository,
    val ioDispatcher: CoroutineDispatcher,
    val resourceDelegate: ResourceDelegate,
    private val currentUserHandler: CurrentUserHandler,
    private val saveBookMarkUseCase: SaveBookMarkUseCase,
    private val deleteBookMarkUseCase: DeleteBookMarkUseCase,
    private val isUserSubscribedUseCase: IsUserSubscribedUseCase,
) : ViewModel(), EpubNavigatorFragment.Listener, DefaultLifecycleObserver {

    /**
     * If the repository has no entry for objectId, checkNotNull throws and the catch substitutes
     * DummyReaderInitData. Any other exception from the lookup takes the same fallback, so
     * construction does not fail at this step.
     */
    val readerInitData: ReaderInitData =
        try {
            checkNotNull(readerRepository[objectId])
        } catch (e: Exception) {
            DummyReaderInitData(objectId)
        }

    val publication: Publication = readerInitData.publication

    private var authorId: String? = null
    private var previousChapter: String? = null

    /**
     * These channels are tied to viewModelScope and buffered, so events sent before the screen
     * starts collecting can be queued.
     */
    val activityChannel = EventChannel(Channel<Event>(Channel.BUFFERED), viewModelScope)
    val uiEventEventChannel = EventChannel(Channel<UIEvent>(Channel.BUFFERED), viewModelScope)
    val rewardEventEventChannel = EventChannel(Channel<RewardEvent>(Channel.BUFFERED), viewModelScope)

    /**
     * Holds the distinct chapter titles seen since the last reward. A null title counts as one
     * entry.
     */
    private var setOfChapters = mutableSetOf<String?>()
    private var isBookmarked = MutableStateFlow(false)
    var isBookMarked = isBookmarked as StateFlow<Boolean>
    private val _beansCount = MutableLiveData<Int>()
    var beansCount = _beansCount as LiveData<Int>
    /**
     * Counts chapter changes seen by calculateChaptersRead. Only logChaptersRead reports it.
     */
    private var totalChaptersRead = 0
    /**
     * A Compose state set by the init coroutine. It reads false until the subscription check
     * returns.
     */
    var isUserSubscribed by mutableStateOf(false)

    val settings = UserPreferencesViewModel(viewModelScope, readerInitData)

    init {
        // fetchBeansCount launches its own coroutine, so the book lookup does not wait for the
        // bean count. If the book is not found, authorId stays null and the first ReadingReward
        // carries a null author.
        viewModelScope.launch {
            fetchBeansCount()
            val book = bookRepository.getBookById(objectId)
            authorId = book?.authorId

            isUserSubscribed = isUserSubscribedUseCase()
            if (!isUserSubscribed) {
                rewardEventEventChannel.send(RewardEvent.ReadingReward(objectId, authorId))
            }
        }
    }

    override fun onCleared() {
        readerRepository.close(objectId)
    }

    fun saveProgression(locator: Locator) = viewModelScope.launch {
        if (!isUserSubscribedUseCase()) {
            setOfChapters.add(locator.title)

            // This is checked after every add, so a repeated title that leaves the set at two
            // entries sends PreloadAd again.
            if (setOfChapters.size == 2) {
                rewardEventEventChannel.send(RewardEvent.PreloadAd)
            }

            // Example: titles A, B, C, D arrive. B brings the size to 2 and sends PreloadAd; D
            // brings it to 4, which clears the set, refreshes beans and sends ReadingReward.
            // authorId may still be null here if init has not finished.
            if (setOfChapters.size > 3) {
                setOfChapters.clear()
                fetchBeansCount()
                rewardEventEventChannel.send(RewardEvent.ReadingReward(objectId, authorId))
            }
        }

        // Progress is saved for every reader, subscribed or not.
        bookRepository.saveProgression(locator, objectId)
    }

    fun calculateChaptersRead(locator: Locator){
        viewModelScope.launch {
           // A null title leaves previousChapter unchanged, so the next titled locator is compared
           // with the last titled one.
           val chapterTitle = locator.title ?: return@launch

            // This counts transitions, not distinct chapters: titles A, A, B, A give three
            // increments and three read-count updates.
            if(previousChapter != chapterTitle){
                bookRepository.onUpdateBookReadsCount(objectId)
                totalChaptersRead++
            }
            previousChapter = chapterTitle
        }

    }

    fun logChaptersRead(){
        viewModelScope.launch {
            // Nothing is logged without a signed-in user id. The logged value has the form "userId
            // - count".
            currentUserHandler.getCurrentUser()?.objectId?.let { userId ->
                analytics.logEvent(
                    AnalyticsEvent.ChaptersReadPerReader,
                    bundleOf("ChaptersPerUser" to "$userId - $totalChaptersRead")
                )
            }

        }
    }

    fun getBookmarked() {
        viewModelScope.launch {
            val user = userRepository.getLocalUser()
            // A missing user or bookmark list yields false.
            isBookmarked.value = user?.bookmarkedBooks?.any { bookId ->
                bookId == objectId
            } ?: false
        }
    }

    fun onBookmark() {
        // The flag flips at once on the caller's thread, so the UI updates before the save or
        // delete completes.
        isBookmarked.value = !isBookmarked.value

        viewModelScope.launch(ioDispatcher) {
            // With an empty id the flag still toggles, but nothing is saved or deleted.
            if (objectId.isNotEmpty()) {
                if (isBookmarked.value == true) {
                    saveBookMarkUseCase(objectId)
                } else {
                    deleteBookMarkUseCase(objectId)
                }
            }
        }
    }

    fun logEvent(event: AnalyticsEvent) = analytics.logEvent(event)

    fun onShowButtons() = uiEventEventChannel.send(UIEvent.ShowButtons)

    private fun fetchBeansCount() {
        viewModelScope.launch {
            val count = beansRepository.fetchBeanCount()
            // postValue accepts the update from any thread. A null response shows as zero beans.
            _beansCount.postValue(count?.beanCount ?: 0)
        }
    }

    fun getBookId(): String {
        return objectId
    }


    /**
     * Returns the last non-null title recorded by calculateChaptersRead, or null if none has been
     * recorded yet.
     */
    fun getChapterTitle(): String? {
        return previousChapter
    }

    // Sends beans to the author and to the Obmero account, reporting one combined result.
    fun sendBeans(
        toUserId: String? = null,
        callBack: (ApiResult) -> Unit
    ) {
        viewModelScope.launch {
            // A null or empty recipient returns without ever calling callBack.
            if (toUserId.isNullOrEmpty()) return@launch

            // Nine beans go to the given user and three to the account id read from resources.
            // Both requests use the same book id and log type.
            val authorDonationsFlow = beansRepository.sendBeans(
                quantity = "9",
                toUserId = toUserId,
                bookId = objectId,
                requestLog = SendBeansLog.UserDonation
            )
            val obmeroDonationsFlow = beansRepository.sendBeans(
                quantity = "3",
                toUserId = resourceDelegate.getString(R.string.obmeroUserId),
                bookId = objectId,
                requestLog = SendBeansLog.UserDonation
            )

            // combine emits only after both flows have produced a value, then again on each later
            // emission from either, so callBack can run more than once. The author's result stands
            // for the pair when both succeed, or when neither is an Error.
            authorDonationsFlow.combine(obmeroDonationsFlow) { result1, result2 ->
                // Handle the responses of both flows

                if (result1 is ApiResult.ApiSuccess && result2 is ApiResult.ApiSuccess) {
                    // Both succeeded
                    result1
                } else if (result1 is ApiResult.Error || result2 is ApiResult.Error) {
                    // Either of them failed
                    ApiResult.Error(message = resourceDelegate.getString(R.string.generic_toast_error))
                } else {
                    result1
                }
            }
                .flowOn(ioDispatcher)
                .catch {
                    // Any exception from either request or the combining lambda is reported as the
                    // generic error instead of escaping the coroutine.
                    callBack(
                        ApiResult.Error(
                            message = resourceDelegate.getString(R.string.generic_toast_error)
                        )
                    )
                }.collect {
                    callBack(it)
                }
        }
    }


    // The reward for reading, earned by watching an ad, goes to the book's author.
    fun distributeBeans(toUserId: String?, bookId: String?) {
        // Both ids must be present; otherwise no request is made.
        if (toUserId == null || bookId == null) return
        viewModelScope.launch {
            beansRepository.readingRewardBeans(toUserId, bookId)
        }
    }

    /**
     * External links are ignored.
     */
    override fun onExternalLinkActivated(url: AbsoluteUrl) { }

    companion object {
        private const val BEANS_3 = 3
        private const val BEANS_9 = 9

        fun createFactory(
            analytics: Analytics,
            application: ObmeroApplication,
            arguments: ReaderActivityContract.Arguments
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory builds only ReaderViewModel; any requested class that cannot hold
                // one throws.
                if (!modelClass.isAssignableFrom(ReaderViewModel::class.java)) {
                    throw IllegalAccessException("Unknown ViewModel class")
                }
                // The cast holds because modelClass was just checked to accept a ReaderViewModel.
                @Suppress("UNCHECKED_CAST")
                return ReaderViewModel(
                    analytics,
                    arguments.bookId,
                    application.bookRepository,
                    application.readerRepository,
                    application.userRepository,
                    application.beansRepository,
                    application.ioDispatcher,
                    application.resourceDelegate,
                    application.currentUserHandler,
                    application.saveBookMarkUseCase,
                    application.deleteBookMarkUseCase,
                    application.isUserSubscribedUseCase
                ) as T
            }
        }
    }

    /*
     * Sealed classes used to send events to the Activity using [activityChannel]
     */

    sealed class Event {

        class OpeningError(val exception: Exception): Event()

        class Failure(val error: UserError) : Event()

        data object OpenDrmManagementRequested : Event()

        data object ChaptersNavigationRequest : Event()
    }

    sealed class UIEvent {
        data object ShowButtons : UIEvent()
    }

    sealed class RewardEvent {
        data object PreloadAd : RewardEvent()
        /**
         * authorId is nullable because the book may not be found, or may not have loaded yet, when
         * the reward is sent.
         */
        data class ReadingReward(val bookId: String, val authorId: String?) : RewardEvent()
    }

}
