/*
 * Fills nine fields of an already created MainActivity with values taken from Provider instances.
 * The constructor or create only stores the providers. injectMembers then calls get() on each
 * provider and hands the value to a matching static setter, which writes straight to the
 * activity's field. Because values are assigned to fields rather than passed to a constructor, the
 * activity exists before injection and gets these values only when injectMembers runs.
 */
package com.book.obmero.presentation.main;

import com.book.obmero.ads.ObmeRoAdsManager;
import com.book.obmero.beans.BeansRepository;
import com.book.obmero.domain.navigation.managers.DeeplinkManager;
import com.book.obmero.util.NetworkHandler;
import com.book.obmero.util.ResourceDelegate;
import com.book.obmero.util.analytics.Analytics;
import com.book.obmero.util.firebase.RemoteConfigManager;
import com.book.obmero.util.parse.CurrentUserHandler;
import com.book.obmero.util.preferences.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are held unresolved. Neither the constructor nor create calls get(), so building
   * this injector does not build any dependency.
   */
  private final Provider<SharedPreferencesManager> sharedPrefsProvider;

  private final Provider<ObmeRoAdsManager> obmeRoAdsManagerProvider;

  private final Provider<BeansRepository> beansRepositoryProvider;

  private final Provider<ResourceDelegate> resourceDelegateProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NetworkHandler> networkHandlerProvider;

  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<CurrentUserHandler> currentUserHandlerProvider;

  public MainActivity_MembersInjector(Provider<SharedPreferencesManager> sharedPrefsProvider,
      Provider<ObmeRoAdsManager> obmeRoAdsManagerProvider,
      Provider<BeansRepository> beansRepositoryProvider,
      Provider<ResourceDelegate> resourceDelegateProvider, Provider<Analytics> analyticsProvider,
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.obmeRoAdsManagerProvider = obmeRoAdsManagerProvider;
    this.beansRepositoryProvider = beansRepositoryProvider;
    this.resourceDelegateProvider = resourceDelegateProvider;
    this.analyticsProvider = analyticsProvider;
    this.networkHandlerProvider = networkHandlerProvider;
    this.deeplinkManagerProvider = deeplinkManagerProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.currentUserHandlerProvider = currentUserHandlerProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers. Arguments
   * are in the same order as the constructor's.
   */
  public static MembersInjector<MainActivity> create(
      Provider<SharedPreferencesManager> sharedPrefsProvider,
      Provider<ObmeRoAdsManager> obmeRoAdsManagerProvider,
      Provider<BeansRepository> beansRepositoryProvider,
      Provider<ResourceDelegate> resourceDelegateProvider, Provider<Analytics> analyticsProvider,
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<DeeplinkManager> deeplinkManagerProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider) {
    return new MainActivity_MembersInjector(sharedPrefsProvider, obmeRoAdsManagerProvider, beansRepositoryProvider, resourceDelegateProvider, analyticsProvider, networkHandlerProvider, deeplinkManagerProvider, remoteConfigManagerProvider, currentUserHandlerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields are set one after another in this fixed order. If a provider throws, the earlier
    // fields stay assigned, while the later ones keep whatever the activity held before.
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectObmeRoAdsManager(instance, obmeRoAdsManagerProvider.get());
    injectBeansRepository(instance, beansRepositoryProvider.get());
    injectResourceDelegate(instance, resourceDelegateProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNetworkHandler(instance, networkHandlerProvider.get());
    injectDeeplinkManager(instance, deeplinkManagerProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    injectCurrentUserHandler(instance, currentUserHandlerProvider.get());
  }

  /**
   * Each static setter writes its field directly, so that field must be visible from this package.
   * A setter can also be called on its own to set one dependency without asking the other
   * providers.
   */
  public static void injectSharedPrefs(MainActivity instance, SharedPreferencesManager sharedPrefs) {
    // No null check: a null argument is stored as it is.
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectObmeRoAdsManager(MainActivity instance,
      ObmeRoAdsManager obmeRoAdsManager) {
    instance.obmeRoAdsManager = obmeRoAdsManager;
  }

  public static void injectBeansRepository(MainActivity instance,
      BeansRepository beansRepository) {
    instance.beansRepository = beansRepository;
  }

  public static void injectResourceDelegate(MainActivity instance,
      ResourceDelegate resourceDelegate) {
    instance.resourceDelegate = resourceDelegate;
  }

  public static void injectAnalytics(MainActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNetworkHandler(MainActivity instance, NetworkHandler networkHandler) {
    instance.networkHandler = networkHandler;
  }

  public static void injectDeeplinkManager(MainActivity instance,
      DeeplinkManager deeplinkManager) {
    instance.deeplinkManager = deeplinkManager;
  }

  public static void injectRemoteConfigManager(MainActivity instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  public static void injectCurrentUserHandler(MainActivity instance,
      CurrentUserHandler currentUserHandler) {
    instance.currentUserHandler = currentUserHandler;
  }
}
