/*
 * Qualifier that selects the IO coroutine dispatcher binding when several share a type.
 */
package com.book.obmero.util.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoDispatcher
