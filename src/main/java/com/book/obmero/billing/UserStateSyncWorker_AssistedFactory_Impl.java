/*
 * Implements the worker's assisted factory by forwarding the call-time Context and
 * WorkerParameters to UserStateSyncWorker_Factory, which adds the injected SubscriptionChecker.
 */
package com.book.obmero.billing;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UserStateSyncWorker_AssistedFactory_Impl implements UserStateSyncWorker_AssistedFactory {
  private final UserStateSyncWorker_Factory delegateFactory;

  UserStateSyncWorker_AssistedFactory_Impl(UserStateSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserStateSyncWorker create(Context context, WorkerParameters workerParameters) {
    return delegateFactory.get(context, workerParameters);
  }

  public static Provider<UserStateSyncWorker_AssistedFactory> create(
      UserStateSyncWorker_Factory delegateFactory) {
    // InstanceFactory wraps this single Impl object, so every get on the returned provider yields
    // that same factory rather than a new one.
    return InstanceFactory.create(new UserStateSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
