/*
 * Declares the Room database for stored notifications: one table at schema version 1, with
 * RoomConverters registered and NotificationsDao as its access point.
 */
package com.com.obmero.database.notifications

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.com.obmero.database.converters.RoomConverters

@Database(
    entities = [NotificationEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(RoomConverters::class)
abstract class NotificationDb : RoomDatabase() {
    abstract fun getDao(): NotificationsDao
}
