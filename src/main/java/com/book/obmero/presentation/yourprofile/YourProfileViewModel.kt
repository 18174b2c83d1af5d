/*
 * Builds the profile screen's state and handles its actions. userState combines the stored beans,
 * the user and the stored books, and mapToState turns each combination into a UserState, choosing
 * a remote or local search for a writer's books. Settings events go to private handlers: sending
 * beans to the app's own account writes sendBeansResult, while logout and account deletion clear
 * the local data and then go to Landing. The remaining public methods either navigate or pass work
 * to the repositories inside runCoroutine.
 */
package com.book.obmero.presentation.yourprofile

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope
import com.book.obmero.R
import com.book.obmero.beans.BeansRepository
import com.book.obmero.book.BookRepository
import com.book.obmero.book.SearchBookRepository
import com.book.obmero.compose.settings.SettingsEvent
import com.book.obmero.domain.IsUserSubscribedUseCase
import com.book.obmero.domain.navigation.Book
import com.book.obmero.domain.navigation.EarnBeans
import com.book.obmero.domain.navigation.EditBook
import com.book.obmero.domain.navigation.EditProfile
import com.book.obmero.domain.navigation.Follow
import com.book.obmero.domain.navigation.Landing
import com.book.obmero.domain.navigation.WithdrawFunds
import com.book.obmero.notifications.NotificationsRepository
import com.book.obmero.presentation.base.BaseViewModel
import com.book.obmero.presentation.states.UserState
import com.book.obmero.user.LogDeletedUserRepository
import com.book.obmero.user.UserRepository
import com.book.obmero.util.NetworkHandler
import com.book.obmero.util.ResourceDelegate
import com.book.obmero.util.preferences.SharedPreferencesManager
import com.book.obmero.util.suspendRun
import com.com.obmero.database.beans.Bean
import com.com.obmero.database.user.User
import com.parse.ParseUser
import com.obmero.data.model.models.ApiResult
import com.obmero.data.model.models.BookDomain
import com.obmero.data.model.models.DeleteUserState
import com.obmero.data.model.models.LogoutState
import com.obmero.data.model.models.SendBeansLog
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn

class YourProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val beansRepository: BeansRepository,
    private val bookRepository: BookRepository,
    private val bookSearchRepository: SearchBookRepository,
    private val resourceDelegate: ResourceDelegate,
    private val sharedPrefs: SharedPreferencesManager,
    private val notificationsRepository: NotificationsRepository,
    private val logDeletedUserRepository: LogDeletedUserRepository,
    private val isUserSubscribedUseCase: IsUserSubscribedUseCase,
    private val networkHandler: NetworkHandler
) : BaseViewModel(), DefaultLifecycleObserver {

    /**
     * Until the combined flows have all emitted, readers get a UserState with isLoading true.
     * WhileSubscribed(300L) keeps the upstream running for 300 ms after the last collector leaves,
     * so a quick resubscribe does not restart the combine and its book search.
     */
    val userState: StateFlow<UserState>

    init {
        // Recomputes on every emission of any of the flows (the stored books too, so a saved edit
        // shows and reaches the editor), but only after all have emitted once; each recompute may
        // trigger a book search, so it runs on ioDispatcher.
        userState = combine(
            beansRepository.getLocalBeans(), userRepository.flowUser(), bookRepository.flowBooks()
        ) { bean, user, _ ->
            mapToState(bean, user)
        }
            .flowOn(ioDispatcher)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(300L),
                initialValue = UserState(
                    isLoading = true
                )
            )
    }

    /**
     * A null user or a non-writer gets an empty book list and no search at all. A missing bean
     * record counts as 0 beans. For example, a writer whose books were last updated 10 minutes ago
     * gets 600000 ms, which is below 900000, so the local search is used.
     */
    private suspend fun mapToState(bean: Bean?, user: User?): UserState {
        val books = if (user != null && user.isWriter) {
            // Books are fetched remotely only when at least MINUTES_15 have passed since the
            // stored LATEST_AUTHOR_BOOK_UPDATE and the network is up; otherwise the local copy is
            // used. So is it once the session has ended: clearing the local data after log out or
            // account deletion recomputes this state, and no server is asked without a session.
            if (ParseUser.getCurrentUser() != null && shouldFetchBooks() && networkHandler.isNetworkAvailable()) {
                val result = bookSearchRepository.searchRemoteBooksByAuthor(user.objectId)
                result
            } else {
                val result = bookSearchRepository.searchLocalBooksByAuthor(user.objectId)
                result
            }
        } else listOf()

        // isUserSubscribedUseCase is called again on every recompute, so the subscription flag is
        // only as fresh as the latest emission of the three flows.
        return UserState(
            user = user,
            beansCount = bean?.beanCount ?: 0,
            books = books,
            isLoading = false,
            isSubscriptionActive = isUserSubscribedUseCase()
        )
    }

    /**
     * Both lists are passed to the Follow destination unchanged, including when they are null.
     */
    fun openFollowScreen(followers: List<String>?, following: List<String>?) {
        navigateTo(Follow(followers, following))
    }

    /**
     * The outcome is not reported from here. Any failure goes to whatever runCoroutine does with
     * it, and no snackbar or state is set in this method.
     */
    fun handleImage(uri: Uri) {
        runCoroutine {
            userRepository.handleUserImage(uri)
        }
    }

    fun openBookScreen(bookDomain: BookDomain?) {
        navigateTo(Book(bookDomain))
    }

    fun openEditBookScreen(bookDomain: BookDomain) {
        navigateTo(EditBook(bookDomain))
    }

    companion object {
        /**
         * This is 900000 ms, compared against the difference in System.currentTimeMillis values in
         * shouldFetchBooks.
         */
        private const val MINUTES_15 = 60 * 15 * 1000
    }

    /**
     * The receiving account id is read from the R.string.obmeroUserId resource, the same id that
     * onSupportObmeRo sends beans to.
     */
    fun onGiveNativeAdBeans() {
        runCoroutine {
            beansRepository.obmeRoNativeAdBeans(
                obmeRoUserId = resourceDelegate.getString(R.string.obmeroUserId)
            )
        }
    }

    fun onHelpError() {
        showSnackBar(resourceDelegate.getString(R.string.generic_toast_error))
    }

    /**
     * This is Compose state that the UI reads. It starts as Unknown and is written only by
     * onSupportObmeRo.
     */
    var sendBeansResult: ApiResult by mutableStateOf(ApiResult.Unknown)

    /**
     * Each settings event goes to exactly one private handler. SupportObmeRo is the only event
     * that carries data, its quantity string.
     */
    fun onHandleSettingsEvent(event: SettingsEvent) {
        when (event) {
            SettingsEvent.DeleteAccount -> onDeleteAccount()
            SettingsEvent.Logout -> onLogout()
            is SettingsEvent.SupportObmeRo -> {
                onSupportObmeRo(event.quantity)
            }

            SettingsEvent.EditProfile -> onEditProfile()
            SettingsEvent.ShowEarnBeans -> onShowEarnBeans()
            SettingsEvent.WithdrawFunds -> onWithdrawFunds()
        }
    }

    /**
     * The quantity stays a string. Only the empty string is rejected here, before any request, so
     * any other value, numeric or not, goes to sendBeans as is.
     */
    private fun onSupportObmeRo(beansCount: String) {
        runCoroutine {
            if (beansCount.isEmpty()) {
                sendBeansResult = ApiResult.Error(
                    message = resourceDelegate.getString(R.string.earn_beans_empty_quantity)
                )
                return@runCoroutine
            }
            // flowOn sits before catch, so sendBeans runs on ioDispatcher while the collector
            // still runs in the runCoroutine scope.
            collectFlow(
                beansRepository.sendBeans(
                    quantity = beansCount,
                    toUserId = resourceDelegate.getString(R.string.obmeroUserId),
                    bookId = null,
                    SendBeansLog.UserGift
                )
                    .flowOn(ioDispatcher)
                    .catch {
                        // catch only sees errors from upstream of it. An exception thrown while
                        // emitting becomes an Error with the generic message, not with the
                        // server's text.
                        sendBeansResult = ApiResult.Error(
                            message = resourceDelegate.getString(R.string.generic_toast_error)
                        )
                    }
            ) { result ->
                if (result is ApiResult.ApiSuccess) {
                    // Success and errors are stored; Loading leaves the previous
                    // sendBeansResult in place.
                    sendBeansResult = result
                    // Refresh the usable beans count
                    beansRepository.fetchBeanCount()
                } else if (result is ApiResult.Error) {
                    // Errors emitted by the flow keep their own message, unlike the generic one
                    // that catch sets.
                    sendBeansResult = result
                }
            }
        }
    }

    /**
     * The collector handles Loading, Failed and Success from onLogDeletedUser. Only Success clears
     * data and leaves the screen.
     */
    private fun onDeleteAccount() {
        runCoroutine {
            collectFlow(
                logDeletedUserRepository.onLogDeletedUser()
                    .flowOn(ioDispatcher)
                    .catch {
                        // A thrown failure shows the generic error, while a Failed state shows the
                        // deletion-specific message.
                        showSnackBar(resourceDelegate.getString(R.string.generic_toast_error))
                    }
            ) { state ->
                when (state) {
                    DeleteUserState.Failed -> {
                        showSnackBar(resourceDelegate.getString(R.string.delete_account_failed))
                    }

                    DeleteUserState.Loading -> {
                    }

                    DeleteUserState.Success -> {
                        // reset user data and go to landing screen. As in log out, the session
                        // ends first, so the refresh that the cleared data causes asks no server.
                        runCatching { ParseUser.logOutInBackground().suspendRun() }
                        // The shared preferences, beans, books and notifications are cleared
                        // before navigating, so the next screen does not find the old user's data.
                        sharedPrefs.resetUserData()
                        beansRepository.deleteBeans()
                        bookRepository.deleteAllBooks()
                        notificationsRepository.deleteAll()
                        // The success snackbar is raised before navigateTo(Landing, true), so the
                        // message is shown as the screen changes.
                        showSnackBar(resourceDelegate.getString(R.string.delete_account_success))
                        navigateTo(Landing, true)
                    }
                }
            }
        }
    }

    /**
     * The cleanup on Success matches account deletion, except that no ParseUser log out and no
     * success snackbar happen in this method.
     */
    private fun onLogout() {
        runCoroutine {
            collectFlow(
                userRepository.logout()
                    .flowOn(ioDispatcher)
                    .catch {
                        showSnackBar(resourceDelegate.getString(R.string.generic_toast_error))
                    }
            ) { state ->
                when (state) {
                    // Failed states use the logout-specific message, while thrown errors use the
                    // generic one.
                    LogoutState.Failed -> {
                        showSnackBar(resourceDelegate.getString(R.string.logout_error_toast))
                    }

                    LogoutState.Loading -> {
                    }

                    LogoutState.Success -> {
                        sharedPrefs.resetUserData()
                        beansRepository.deleteBeans()
                        bookRepository.deleteAllBooks()
                        notificationsRepository.deleteAll()
                        navigateTo(Landing, true)
                    }
                }
            }
        }
    }

    /**
     * These three navigation handlers only wrap navigateTo in runCoroutine and carry no arguments.
     */
    private fun onWithdrawFunds() {
        runCoroutine {
            navigateTo(WithdrawFunds)
        }
    }

    private fun onEditProfile() {
        runCoroutine {
            navigateTo(EditProfile)
        }
    }

    private fun onShowEarnBeans() {
        runCoroutine {
            navigateTo(EarnBeans)
        }
    }

    /**
     * This method only reads LATEST_AUTHOR_BOOK_UPDATE and never writes it. For example, with now
     * at 1000000 and a stored value of 50000, the difference is 950000, which is at least 900000,
     * so a fetch is allowed.
     */
    private fun shouldFetchBooks(): Boolean =
        System.currentTimeMillis() - sharedPrefs.getLong("LATEST_AUTHOR_BOOK_UPDATE") >= MINUTES_15
}
