/*
 * Immutable screen state for the notification list, with separate loading and error flags. A
 * default instance has an empty list and neither flag set.
 */
package com.book.obmero.presentation.notifications

import com.com.obmero.database.notifications.NotificationEntity
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class NotificationUiState(
    val notifications: ImmutableList<NotificationEntity> = persistentListOf(),
    val isError: Boolean = false,
    val isLoading: Boolean = false
)
