// Stand-in for the Parse Android SDK's coroutine helpers (com.parse.coroutines), not available here: written from the app's calls.
package com.parse.coroutines.cloudfunction

import com.parse.ParseCloud
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/** Calls the cloud function and resumes with its result, or throws its ParseException. */
suspend fun <T> callCloudFunction(functionName: String, params: Map<String, Any>): T = suspendCoroutine { continuation ->
    ParseCloud.callFunctionInBackground<T>(functionName, params) { result, e ->
        if (e == null) continuation.resume(result) else continuation.resumeWithException(e)
    }
}
