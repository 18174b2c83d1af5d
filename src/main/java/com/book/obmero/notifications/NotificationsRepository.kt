/*
 * Declares suspending access to NotificationEntity lists: a remote fetch, plus a local store that
 * can be read once, observed as a Flow, updated or fully cleared.
 */
package com.book.obmero.notifications

import com.com.obmero.database.notifications.NotificationEntity
import kotlinx.coroutines.flow.Flow

interface NotificationsRepository {

    suspend fun getRemoteNotifications(): List<NotificationEntity>
    suspend fun observeNotifications(): Flow<List<NotificationEntity>>
    suspend fun getLocalNotifications(): List<NotificationEntity>
    suspend fun updateNotifications(list: List<NotificationEntity>)
    suspend fun deleteAll()

}
