/*
 * Registers the worker's assisted factory in a Dagger map of worker factories keyed by class name.
 */
package com.book.obmero.billing;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface UserStateSyncWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.book.obmero.billing.UserStateSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(UserStateSyncWorker_AssistedFactory factory);
}
