/*
 * Background WorkManager job that refreshes the cached subscription flag by running
 * SubscriptionChecker on the IO dispatcher, with context and parameters supplied through assisted
 * injection.
 */
package com.book.obmero.billing

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class UserStateSyncWorker @AssistedInject constructor(
    @Assisted val appContext: Context,
    @Assisted val workerParams: WorkerParameters,
    private val subscriptionChecker: SubscriptionChecker,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            Timber.d("UserStateSyncWorker: Sync work started")

            subscriptionChecker.checkUserSubscriptionStatus()

            Timber.d("UserStateSyncWorker: Sync operation completed successfully")
            Result.success()
        } catch (e: Exception) {
            Timber.d("UserStateSyncWorker: Sync operation failed: ${e.message}")
            Result.failure()
        }
    }
}
