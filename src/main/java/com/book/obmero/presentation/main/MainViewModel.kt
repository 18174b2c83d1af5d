/*
 * Tracks how many notifications are unseen and refreshes user, bean and notification data whenever
 * the observing lifecycle resumes. Collecting the notification stream starts at construction and
 * runs until the ViewModel is cleared. Each resume launches a coroutine that does the remote
 * refreshes only when the network is up and the Parse user is authenticated.
 */
package com.book.obmero.presentation.main

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.book.obmero.beans.BeansRepository
import com.book.obmero.domain.IsUserSubscribedUseCase
import com.book.obmero.notifications.NotificationsRepository
import com.book.obmero.user.UserRepository
import com.book.obmero.util.NetworkHandler
import com.book.obmero.util.parse.CurrentUserHandler

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update

import timber.log.Timber

@HiltViewModel
class MainViewModel @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val beansRepository: BeansRepository,
    private val userRepository: UserRepository,
    private val networkHandler: NetworkHandler,
    private val notificationsRepository: NotificationsRepository,
    private val isUserSubscribedUseCase: IsUserSubscribedUseCase,
    private val currentUserHandler: CurrentUserHandler,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Holds 0 until the first emission; for example, three entities with one marked seen set it to
     * 2.
     */
    private val _unseenNotifications = MutableStateFlow(0)
    val unseenNotifications: StateFlow<Int> = _unseenNotifications

    init {
        viewModelScope.launch {
            observeNotifications()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        viewModelScope.launch {
            // The three calls run in order in one coroutine, so an exception in an earlier call
            // skips the later ones.
            if (networkHandler.isNetworkAvailable() && currentUserHandler.isParseUserAuthenticated()) {
                fetchUser()
                beansRepository.fetchBeanCount()
                notificationsRepository.getRemoteNotifications()
            }
        }

        // Runs at once on each resume, without waiting for the launched coroutine or its network
        // and authentication checks.
        currentUserHandler.refreshUserIfNeeded()
    }

    fun sendOfferWallBeans(amount: Int) {
        viewModelScope.launch {
            beansRepository.offerWallRewardsBeans(amount)
        }
    }

    suspend fun shouldShowOriginBottomSheet(): Boolean {
        // True when there is no local user, or when its origin is null or empty.
        return userRepository.getLocalUser()?.origin.isNullOrEmpty()
    }

    private suspend fun observeNotifications() {
        // An upstream error is logged and ends collection, so the count then stays at its last
        // value.
        notificationsRepository.observeNotifications()
            .flowOn(ioDispatcher)
            .catch { Timber.d("liveNotifications Failed: ${it.message}") }
            .collectLatest { notificationEntities ->
                _unseenNotifications.update { notificationEntities.count { !it.seen } }
            }
    }

    private suspend fun fetchUser() {
        userRepository.onUpdateLocalUser()
    }

    fun isSubscribed() = isUserSubscribedUseCase()
}
