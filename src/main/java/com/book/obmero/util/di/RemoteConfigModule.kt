/*
 * Hilt module installed in the singleton component; as written it declares no bindings.
 */
package com.book.obmero.util.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object RemoteConfigModule
