/*
 * Hilt module installed in the singleton component. It supplies coroutine dispatchers, a
 * preferences manager, a process-wide coroutine scope and the Firebase Remote Config instance. The
 * dispatcher providers are told apart by qualifiers, and the one without a qualifier supplies
 * Dispatchers.IO.
 */
package com.book.obmero.di

import android.content.Context

import com.book.obmero.util.di.DefaultDispatcher
import com.book.obmero.util.di.MainDispatcher
import com.book.obmero.util.preferences.SharedPreferencesManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    // The component calls the provides on every request and caches nothing, so the process-wide
    // scope and the remote config are held here, one instance each.
    private val processScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Deferred by lazy, so FirebaseRemoteConfig.getInstance runs on the first request rather than
     * when this object loads.
     */
    private val remoteConfig by lazy { FirebaseRemoteConfig.getInstance() }

    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @DefaultDispatcher
    @Provides
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @MainDispatcher
    @Provides
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    @Provides
    fun providesSharedPreferences(@ApplicationContext context: Context): SharedPreferencesManager =
        SharedPreferencesManager.getInstance(context)

    @Provides
    fun provideProcessCoroutineScope(): CoroutineScope = processScope

    @Provides
    fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig = remoteConfig
}
