/*
 * Generic loading, error or success result, where wrap turns a block's value into Success and a
 * throw into Error.
 */
package com.obmero.data.model.models

import java.util.concurrent.CancellationException

sealed class Response<out T>{
    object Loading: Response<Nothing>()
    class Error(val error: String?): Response<Nothing>()
    class Success<T>(val data: T): Response<T>()
    companion object{
        inline fun <T> wrap(block: () -> T): Response<T> {
            return try {
                Success(block())
            } catch (cause: Throwable) {
                // Cancellation is rethrown rather than wrapped, so callers still see it.
                if (cause is CancellationException) throw cause
                Error(cause.message)
            }
        }
    }
    fun getOrNull() = (this as? Success<T>)?.data
}
