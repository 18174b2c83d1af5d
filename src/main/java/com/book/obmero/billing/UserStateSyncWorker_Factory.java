/*
 * Builds UserStateSyncWorker objects by combining two values known only when the work runs, a
 * Context and WorkerParameters, with a SubscriptionChecker taken from an injected provider.
 */
package com.book.obmero.billing;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

/**
 * This class does not implement Factory because its get needs those two runtime arguments; the
 * assisted factory implementation calls it instead.
 */
public final class UserStateSyncWorker_Factory {
  private final Provider<SubscriptionChecker> subscriptionCheckerProvider;

  public UserStateSyncWorker_Factory(Provider<SubscriptionChecker> subscriptionCheckerProvider) {
    this.subscriptionCheckerProvider = subscriptionCheckerProvider;
  }

  public UserStateSyncWorker get(Context context, WorkerParameters workerParams) {
    return newInstance(context, workerParams, subscriptionCheckerProvider.get());
  }

  public static UserStateSyncWorker_Factory create(
      Provider<SubscriptionChecker> subscriptionCheckerProvider) {
    return new UserStateSyncWorker_Factory(subscriptionCheckerProvider);
  }

  public static UserStateSyncWorker newInstance(Context context, WorkerParameters workerParams,
      SubscriptionChecker subscriptionChecker) {
    return new UserStateSyncWorker(context, workerParams, subscriptionChecker);
  }
}
