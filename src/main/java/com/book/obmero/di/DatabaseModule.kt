/*
 * Builds the app's Room databases and exposes their DAOs to Hilt's singleton component. Each
 * database provider is @Singleton, so one instance per file is created and shared. The DAO
 * providers are unscoped and run on every injection, but they always read from that shared
 * database. Each database uses its own file name. All except the author database enable
 * multi-instance invalidation and destructive migration fallback.
 */
package com.book.obmero.di

import android.content.Context

import androidx.room.Room

import com.com.obmero.database.author.AuthorDao
import com.com.obmero.database.author.AuthorDb
import com.com.obmero.database.beans.BeanDao
import com.com.obmero.database.beans.BeanDb
import com.com.obmero.database.book.BookDatabase
import com.com.obmero.database.book.BooksDao
import com.com.obmero.database.notifications.NotificationDb
import com.com.obmero.database.notifications.NotificationsDao
import com.com.obmero.database.user.UserDao
import com.com.obmero.database.user.UserDb

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {

    /// ✅ User ///

    @Provides
    @Singleton
    fun provideUserDb(@ApplicationContext context: Context): UserDb {
        // enableMultiInstanceInvalidation lets writes made through another instance of the same
        // file, such as one in another process, invalidate this instance's observers.
        // fallbackToDestructiveMigration drops and recreates tables when the version changes
        // without a migration, which erases stored user rows.
        val db = Room.databaseBuilder(
            context,
            UserDb::class.java,
            "user.db"
        ).enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration()
            .build()
        return db
    }

    /**
     * Returns the dao property of the singleton UserDb, so every injected UserDao works on the
     * same database.
     */
    @Provides
    fun provideUserDao(db: UserDb): UserDao {
        return db.dao
    }

    /// ✅ Book ///

    @Provides
    @Singleton
    fun provideBookDb(@ApplicationContext context: Context): BookDatabase {
        // Passes context.applicationContext where the other builders pass context directly. The
        // parameter is already the @ApplicationContext one, so both approaches target the
        // application.
        val db = Room.databaseBuilder(
            context.applicationContext,
            BookDatabase::class.java, "books_database"
        )
            .enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration()
            .build()
        return db
    }

    @Provides
    fun provideBookDao(db: BookDatabase): BooksDao {
        return db.booksDao()
    }

    /// ✅ Author ///

    @Provides
    @Singleton
    fun provideAuthorDb(@ApplicationContext context: Context): AuthorDb {
        // Has no destructive fallback and no migrations. A schema version bump without an added
        // migration makes Room throw when it opens the database, instead of wiping author data.
        val db = Room.databaseBuilder(
            context,
            AuthorDb::class.java, "author.db"
        )
            .build()
        return db
    }

    @Provides
    fun provideAuthorDao(db: AuthorDb): AuthorDao {
        return db.getDao()
    }

    /// ✅ Beans ///

    @Provides
    @Singleton
    fun provideBeanDb(@ApplicationContext context: Context): BeanDb {
        // Bean data is also disposable on schema change: a version bump without a migration clears
        // the bean tables.
        val db = Room.databaseBuilder(
            context,
            BeanDb::class.java, "bean.db"
        )
            .enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration()
            .build()
        return db
    }

    @Provides
    fun provideBeanDao(db: BeanDb): BeanDao {
        return db.getDao()
    }

    /// ✅ Notifications ///

    @Provides
    @Singleton
    fun providesNotificationDb(@ApplicationContext context: Context): NotificationDb {
        val db = Room.databaseBuilder(
            context,
            NotificationDb::class.java, "notifications.db"
        )
            .enableMultiInstanceInvalidation()
            .fallbackToDestructiveMigration()
            .build()
        return db
    }

    @Provides
    fun providesNotificationsDao(db: NotificationDb): NotificationsDao {
        // Like the other DAO providers, this returns the DAO through the database's own accessor.
        // That database is created on first injection and reused afterward.
        return db.getDao()
    }

}
