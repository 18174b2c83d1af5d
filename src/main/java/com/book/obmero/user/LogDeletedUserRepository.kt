/*
 * Reports a user deletion to a cloud function with empty parameters and exposes the outcome as a
 * flow that emits a single Success or Failed state.
 */
package com.book.obmero.user

import com.book.obmero.util.callCloudFunction
import com.obmero.data.model.models.DeleteUserState
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber
import javax.inject.Inject

class LogDeletedUserRepository @Inject constructor() {

    suspend fun onLogDeletedUser(): Flow<DeleteUserState> = callbackFlow{

        val params: HashMap<String, Any> = hashMapOf()

        try {
            callCloudFunction<Any?>(LOG_DELETED_USER, params)
            trySend(DeleteUserState.Success)
            Timber.d("logDeletedUser Success")
        }catch (e: Exception){
            trySend(DeleteUserState.Failed)
            Timber.d("logDeletedUser Error:$e")
        }

        // Keeps the channel open after that single emission until the collector cancels, since
        // callbackFlow throws if its block returns without awaitClose.
        awaitClose { Timber.d("Delete callbackFlow is closed") }
    }

    companion object {
        private const val LOG_DELETED_USER = "logDeletedUser"

    }
}
