/*
 * Builds PurchaseRepositoryImpl objects for Dagger from a single provider of the
 * shared-preferences manager. Each get() pulls a manager from that provider and passes it to
 * newInstance, which calls the repository constructor. create only wraps the provider, so nothing
 * is resolved until get() runs.
 */
package com.book.obmero.purcahse;

import com.book.obmero.util.preferences.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseRepositoryImpl_Factory implements Factory<PurchaseRepositoryImpl> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public PurchaseRepositoryImpl_Factory(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public PurchaseRepositoryImpl get() {
    // Each call constructs a new repository. Whether the manager is shared between calls depends
    // on how its provider is scoped, not on this factory.
    return newInstance(sharedPreferencesManagerProvider.get());
  }

  public static PurchaseRepositoryImpl_Factory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new PurchaseRepositoryImpl_Factory(sharedPreferencesManagerProvider);
  }

  public static PurchaseRepositoryImpl newInstance(
      SharedPreferencesManager sharedPreferencesManager) {
    return new PurchaseRepositoryImpl(sharedPreferencesManager);
  }
}
