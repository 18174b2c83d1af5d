/*
 * Loads locally stored notifications once, when the view model is created, and publishes them
 * through uiState. After publishing, it marks the unseen entries as seen through the repository.
 * Any exception from loading or marking is caught in init, which turns the state into an error
 * state.
 */
package com.book.obmero.presentation.notifications

import com.book.obmero.notifications.NotificationsRepository
import com.book.obmero.presentation.base.BaseViewModel
import com.com.obmero.database.notifications.NotificationEntity
import javax.inject.Inject
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class NotificationsViewModel @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
    private val ioDispatcher: CoroutineDispatcher
) : BaseViewModel() {
    /**
     * The state starts as loading, so observers see a loading state before the repository returns.
     */
    private val _uiState = MutableStateFlow(NotificationUiState(isLoading = true))

    val uiState: StateFlow<NotificationUiState> = _uiState

    init {
        runCoroutine(ioDispatcher) {
            try {
                val notifications = notificationsRepository.getLocalNotifications()
                updateUi(notifications.toImmutableList())
            } catch (e: Exception) {
                Timber.d("getNotifications error:" + e.message)
                _uiState.update { currentState ->
                    currentState.copy(
                        isError = true, isLoading = false
                    )
                }
            }
        }
    }

    private suspend fun updateUi(notifications: ImmutableList<NotificationEntity>) {
        _uiState.update { currentState ->
            currentState.copy(
                notifications = notifications, isLoading = false
            )
        }
        // The state is published before the repository call, so the screen shows the list as
        // loaded. For example, with 3 loaded and 1 unseen, only that one is passed. With none
        // unseen, the repository is not called.
        val unSeenNotifications = notifications.filter { !it.seen }
        if (unSeenNotifications.isNotEmpty()) {
            notificationsRepository.updateNotifications(unSeenNotifications)
        }
    }
}
