package com.com.weink.database.user

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.com.weink.BuildConfig

/**
 * The schema version tracks the app version code, so each new release raises it.
 */
@Database(
    entities = [
        User::class
    ],
    version = BuildConfig.VERSION_CODE,
    exportSchema = false
)
@TypeConverters(
    value = [
        Converters::class
    ]
)
abstract class UserDb : RoomDatabase() {
    abstract val dao: UserDao
}
