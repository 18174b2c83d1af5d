/*
 * Reads and writes notification rows: inserts replace rows that share an objectId, and list
 * queries return rows newest first, either once or as a Flow that re-emits when the table changes.
 */
package com.com.obmero.database.notifications

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationsDao {

    /**
     * Returns the new row IDs in input order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(list: List<NotificationEntity>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(notification: NotificationEntity): Long

    /**
     * Returns the number of rows changed; entities whose objectId is not stored are ignored.
     */
    @Update
    suspend fun update(list: List<NotificationEntity>): Int

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM notifications_table WHERE notificationType = :type AND (recipient = :recipient)")
    fun getByType(type: String, recipient: String): NotificationEntity?

    @Query("SELECT * FROM notifications_table ORDER BY notifications_table.createdAt DESC")
    fun getNotifications(): List<NotificationEntity>

    /**
     * createdAt is a string column, so DESC sorts by text rather than by date.
     */
    @Query("SELECT * FROM notifications_table ORDER BY notifications_table.createdAt DESC")
    fun liveNotifications(): Flow<List<NotificationEntity>>

    @Query("DELETE FROM notifications_table")
    suspend fun delete()
}
