/*
 * Declares the assisted factory that builds UserStateSyncWorker from a Context and
 * WorkerParameters.
 */
package com.book.obmero.billing;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface UserStateSyncWorker_AssistedFactory extends WorkerAssistedFactory<UserStateSyncWorker> {
}
