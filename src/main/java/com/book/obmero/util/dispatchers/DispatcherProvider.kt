/*
 * Puts the four coroutine dispatchers behind an interface so an implementation can be swapped in.
 */
package com.book.obmero.util.dispatchers

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
    val unconfined: CoroutineDispatcher
}
