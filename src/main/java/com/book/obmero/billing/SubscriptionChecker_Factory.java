/*
 * Supplies SubscriptionChecker instances from a Context provider and a SharedPreferencesManager
 * provider. Both are resolved lazily inside get, and the construction itself is delegated to
 * newInstance.
 */
package com.book.obmero.billing;

import android.content.Context;

import com.book.obmero.util.preferences.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionChecker_Factory implements Factory<SubscriptionChecker> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public SubscriptionChecker_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public SubscriptionChecker get() {
    // Both providers are queried on each call, so each get yields a separate SubscriptionChecker
    // built from whatever Context and preferences manager those providers return at that moment.
    return newInstance(contextProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static SubscriptionChecker_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new SubscriptionChecker_Factory(contextProvider, sharedPreferencesManagerProvider);
  }

  public static SubscriptionChecker newInstance(Context context,
      SharedPreferencesManager sharedPreferencesManager) {
    return new SubscriptionChecker(context, sharedPreferencesManager);
  }
}
