/*
 * Creates TapJoyOfferWallManagerImpl objects by pulling a CoroutineScope and an Analytics value
 * from their providers on each get().
 */
package com.book.obmero.ads;

import com.book.obmero.util.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class TapJoyOfferWallManagerImpl_Factory implements Factory<TapJoyOfferWallManagerImpl> {
  private final Provider<CoroutineScope> processScopeProvider;

  private final Provider<Analytics> analyticsProvider;

  public TapJoyOfferWallManagerImpl_Factory(Provider<CoroutineScope> processScopeProvider,
      Provider<Analytics> analyticsProvider) {
    this.processScopeProvider = processScopeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The provider calls run left to right, scope before analytics. If either one throws, no manager
   * is built.
   */
  @Override
  public TapJoyOfferWallManagerImpl get() {
    return newInstance(processScopeProvider.get(), analyticsProvider.get());
  }

  public static TapJoyOfferWallManagerImpl_Factory create(
      Provider<CoroutineScope> processScopeProvider, Provider<Analytics> analyticsProvider) {
    return new TapJoyOfferWallManagerImpl_Factory(processScopeProvider, analyticsProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold both values, and get() delegates
   * here.
   */
  public static TapJoyOfferWallManagerImpl newInstance(CoroutineScope processScope,
      Analytics analytics) {
    return new TapJoyOfferWallManagerImpl(processScope, analytics);
  }
}
