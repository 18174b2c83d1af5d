/*
 * Wraps the Parse SDK's callback and Task APIs as coroutines so callers can await queries, counts,
 * cloud calls and background tasks in sequence. Each query wrapper suspends until the SDK callback
 * fires, then resumes with the result or throws the callback's error. If the coroutine is
 * cancelled, the Parse query is cancelled too. One helper stays callback-based and checks whether
 * a user tag is taken.
 */
package com.book.obmero.util

import com.parse.ParseCloud
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.boltsinternal.Task
import com.obmero.data.model.models.UserTagResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Blocks a thread of the given dispatcher until the task ends, then rethrows the task's error if
 * it faulted or returns its result; the wait holds that thread for the whole duration.
 */
suspend fun <T> Task<T>.suspendGet(
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) = withContext(dispatcher) {
    waitForCompletion()
    if (this@suspendGet.isFaulted) throw error
    result
}

/**
 * Same as suspendGet for tasks without a useful result: it waits and only rethrows a fault.
 */
suspend fun Task<Void>.suspendRun(
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) = withContext(dispatcher) {
    waitForCompletion()
    if (this@suspendRun.isFaulted) throw error
}

suspend fun <T : ParseObject> ParseQuery<T>.suspendFind() = this.findInternal()

/**
 * The callback resumes once with the list or the error; a cancelled coroutine cancels the
 * in-flight query instead.
 */
suspend fun <T : ParseObject> ParseQuery<T>.findInternal() =
    suspendCancellableCoroutine<List<T>> { cont ->
        cont.invokeOnCancellation { this.cancel() }
        findInBackground { resultList, error ->
            if (error == null) cont.resume(resultList) else cont.resumeWithException(error)
        }
    }

suspend fun <T : ParseObject> ParseQuery<T>.getById(id: String) = this.getInternal(id)

suspend fun <T : ParseObject> ParseQuery<T>.getInternal(id: String): T? =
    suspendCancellableCoroutine<T?> { cont ->
        cont.invokeOnCancellation { this.cancel() }
        getInBackground(id) { result, error ->
            if (error == null) cont.resume(result) else cont.resumeWithException(error)
        }
    }

suspend fun <T : ParseObject> ParseQuery<T>.first() = this.firstInternal()

suspend fun <T : ParseObject> ParseQuery<T>.firstInternal() =
    suspendCancellableCoroutine<T?> { cont ->
        cont.invokeOnCancellation { this.cancel() }
        getFirstInBackground() { result, error ->
            if (error == null) cont.resume(result) else cont.resumeWithException(error)
        }
    }

suspend fun <T : ParseObject> ParseQuery<T>.suspendCount() = this.countInternal()

suspend fun <T : ParseObject> ParseQuery<T>.countInternal() =
    suspendCancellableCoroutine<Int> { cont ->
        cont.invokeOnCancellation { this.cancel() }
        countInBackground { count, error ->
            if (error == null) cont.resume(count) else cont.resumeWithException(error)
        }
    }

/**
 * Uses suspendCoroutine, so unlike the query wrappers, cancelling the caller does not stop the
 * cloud call; the response is passed on as T without a runtime check.
 */
suspend inline fun <T> callCloudFunction(
    callString: String,
    input: Map<String, Any?>
): T = suspendCoroutine {
    ParseCloud.callFunctionInBackground(callString, input) { response: T, e: ParseException? ->
        if (e == null) it.resume(response) else it.resumeWithException(e)
    }
}

/**
 * Success means no user matched, UnAvailable means at least one did, and Error covers any query
 * failure.
 */
fun isUserTagAlreadyUsed(usertag: String, callback: (UserTagResponse) -> Unit) {
    val query = ParseQuery.getQuery<ParseObject>("_User")
    query.whereEqualTo("usertag", usertag)
    // Matches the tag after removeWhiteSpaces and lowercasing with the device's default locale.
    query.whereEqualTo("usertag", usertag.removeWhiteSpaces().lowercase(Locale.getDefault()))

    query.findInBackground { objects, error ->
        if (error == null) {
            val uniqueUsernameState =
                if (objects.isEmpty()) UserTagResponse.Success else UserTagResponse.UnAvailable
            callback(uniqueUsernameState)
        } else {
            callback(UserTagResponse.Error)
        }
    }
}
