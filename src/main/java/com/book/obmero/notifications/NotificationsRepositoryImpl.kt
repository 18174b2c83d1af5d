/*
 * Keeps a local notification table in sync with server-side cloud functions for the signed-in
 * user. Reads come straight from the DAO, while getRemoteNotifications throttles server fetches
 * using a timestamp kept in shared preferences and otherwise returns the cached rows. A successful
 * fetch replaces the table's rows and stamps the time. Marking notifications seen tells the server
 * first and only then updates the local rows.
 */
package com.book.obmero.notifications

import com.book.obmero.mappers.NotificationMapper
import com.book.obmero.util.callCloudFunction
import com.book.obmero.util.parse.CurrentUserHandler
import com.book.obmero.util.preferences.SharedPreferencesManager
import com.book.obmero.util.suspendGet
import com.com.obmero.database.notifications.NotificationEntity
import com.com.obmero.database.notifications.NotificationsDao
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.parse.ParseCloud
import com.obmero.data.model.models.NotificationDto
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

class NotificationsRepositoryImpl @Inject constructor(
    private val mapper: NotificationMapper,
    private val dao: NotificationsDao,
    private val ioDispatcher: CoroutineDispatcher,
    private val currentUserHandler: CurrentUserHandler,
    private val sharedPrefs: SharedPreferencesManager
) : NotificationsRepository {

    override suspend fun observeNotifications(): Flow<List<NotificationEntity>> =
            dao.liveNotifications()

    override suspend fun getLocalNotifications(): List<NotificationEntity> =
            dao.getNotifications()

    override suspend fun updateNotifications(list: List<NotificationEntity>) =
            withContext(ioDispatcher) {
                // With no signed-in user the call returns without contacting the server or
                // touching the database.
                val currentUserId = currentUserHandler.getCurrentUser()?.objectId ?: return@withContext
                val map = hashMapOf<String, Any>(
                        RECIPIENT to currentUserId
                )
                try {
                    // Only the recipient id is sent, not the list. The local rows are marked seen
                    // only after this call succeeds, and any failure is logged and swallowed,
                    // leaving them unchanged.
                    callCloudFunction<Any?>(UPDATE_NOTIFICATIONS, map)
                    Timber.d("updateNotifications Success")
                    updateLocalDb(list)
                } catch (e: Exception) {
                    Timber.d("updateNotifications Error:$e")
                }
            }


    private suspend fun updateLocalDb(list: List<NotificationEntity>) {
        // Each entity is copied with seen set to true and written back through the DAO's update.
        val updatedList = list.filterNotNull().map { it.copy(seen = true) }
        dao.update(updatedList)
    }


    override suspend fun getRemoteNotifications(): List<NotificationEntity> =
            withContext(ioDispatcher) {
                // No signed-in user yields an empty list rather than the cached rows.
                val currentUserId = currentUserHandler.getCurrentUser()?.objectId ?: return@withContext emptyList<NotificationEntity>()
                val updateTime =
                        sharedPrefs.getLong("LATEST_NOTIFICATION_UPDATE_TIME")
                val currentTime = System.currentTimeMillis()
                // Fetch from the server at most once every two minutes, otherwise serve the local cache
                if (currentTime - updateTime >= MINUTES_2) {
                    fetchRemote(currentUserId)
                } else getLocalNotifications()
            }

    private suspend fun fetchRemote(currentUserId: String): List<NotificationEntity> {
        try {
            val map = hashMapOf<String, Any>(
                    CURRENT_USER_ID to currentUserId
            )
            val task = ParseCloud.callFunctionInBackground<Any>(GET_USER_NOTIFICATIONS, map)
            val result = task.suspendGet(ioDispatcher)
            val gson = Gson()
            val type = object : TypeToken<List<NotificationDto>>() {}.type
            // The cloud result is turned into text with toString and parsed as a JSON list of
            // DTOs.
            val notificationsDto: List<NotificationDto> = gson.fromJson(result.toString(), type)
            Timber.d("getRemoteNotifications Success:${notificationsDto.size}")
            val mappedNotifications = mapper.map(notificationsDto)
            // An empty server result leaves the existing rows in place, yet the empty list is
            // still returned and the fetch time is still stamped.
            if (mappedNotifications.isNotEmpty()) {
                deleteAll()
                dao.insertAll(mappedNotifications)
            }
            // The timestamp is written only on success, so after a failed fetch the next call
            // retries at once.
            sharedPrefs.insertLong("LATEST_NOTIFICATION_UPDATE_TIME", System.currentTimeMillis())
            return mappedNotifications
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e, "getRemoteNotifications Error")
        }
        // A failed fetch falls back to the local cache.
        return getLocalNotifications()
    }


    override suspend fun deleteAll() = withContext(ioDispatcher) {
        dao.delete()
    }

    companion object {
        private const val RECIPIENT = "recipient"
        private const val UPDATE_NOTIFICATIONS = "updateNotifications"
        private const val CURRENT_USER_ID = "objectId"
        private const val GET_USER_NOTIFICATIONS = "getUserNotifications"
        /**
         * Throttle window in milliseconds, compared against the difference of two
         * epoch-millisecond values.
         */
        private const val MINUTES_2 = 120000
    }
}
