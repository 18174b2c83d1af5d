/*
 * Builds ObmeRoAdsManager objects from three providers, calling each provider once per get() and
 * handing the results to the constructor.
 */
package com.book.obmero.ads;

import android.content.Context;

import com.book.obmero.beans.BeansRepository;
import com.book.obmero.util.preferences.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() constructs a new ObmeRoAdsManager from the three providers.
 */
public final class ObmeRoAdsManager_Factory implements Factory<ObmeRoAdsManager> {
  private final Provider<BeansRepository> beansRepositoryProvider;

  private final Provider<SharedPreferencesManager> sharedPrefsProvider;

  private final Provider<Context> contextProvider;

  public ObmeRoAdsManager_Factory(Provider<BeansRepository> beansRepositoryProvider,
      Provider<SharedPreferencesManager> sharedPrefsProvider, Provider<Context> contextProvider) {
    this.beansRepositoryProvider = beansRepositoryProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * No instance is cached here. Two get() calls construct two separate managers, even if the
   * providers return the same repository, preferences and context.
   */
  @Override
  public ObmeRoAdsManager get() {
    return newInstance(beansRepositoryProvider.get(), sharedPrefsProvider.get(), contextProvider.get());
  }

  public static ObmeRoAdsManager_Factory create(Provider<BeansRepository> beansRepositoryProvider,
      Provider<SharedPreferencesManager> sharedPrefsProvider, Provider<Context> contextProvider) {
    return new ObmeRoAdsManager_Factory(beansRepositoryProvider, sharedPrefsProvider, contextProvider);
  }

  /**
   * Lets code that already holds the three values build a manager without creating a factory, and
   * get() also ends up here.
   */
  public static ObmeRoAdsManager newInstance(BeansRepository beansRepository,
      SharedPreferencesManager sharedPrefs, Context context) {
    return new ObmeRoAdsManager(beansRepository, sharedPrefs, context);
  }
}
