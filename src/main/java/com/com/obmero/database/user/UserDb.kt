/*
 * Room database holding only user_table, with RoomConverters for the list columns.
 */
package com.com.obmero.database.user

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.book.obmero.BuildConfig
import com.com.obmero.database.converters.RoomConverters

@Database(
    entities = [
        User::class
    ],
    version = BuildConfig.VERSION_CODE,
    exportSchema = false
)
@TypeConverters(
    value = [
        RoomConverters::class
    ]
)
abstract class UserDb : RoomDatabase() {
    abstract val dao: UserDao
}
