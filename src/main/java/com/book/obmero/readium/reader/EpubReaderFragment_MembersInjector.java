/*
 * Fills three fields of an already constructed EpubReaderFragment: the ads manager, the resource
 * delegate and the remote config manager. The constructor and create only store the providers.
 * injectMembers later fetches one value from each provider and assigns it through a static setter
 * per field. The fields are written directly, so they stay unset until injectMembers runs and must
 * be visible to this package.
 */
package com.book.obmero.readium.reader;

import com.book.obmero.ads.ObmeRoAdsManager;
import com.book.obmero.util.ResourceDelegate;
import com.book.obmero.util.firebase.RemoteConfigManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EpubReaderFragment_MembersInjector implements MembersInjector<EpubReaderFragment> {
  private final Provider<ObmeRoAdsManager> obmeRoAdsManagerProvider;

  private final Provider<ResourceDelegate> resourceDelegateProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  public EpubReaderFragment_MembersInjector(
      Provider<ObmeRoAdsManager> obmeRoAdsManagerProvider,
      Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    this.obmeRoAdsManagerProvider = obmeRoAdsManagerProvider;
    this.resourceDelegateProvider = resourceDelegateProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
  }

  public static MembersInjector<EpubReaderFragment> create(
      Provider<ObmeRoAdsManager> obmeRoAdsManagerProvider,
      Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider) {
    return new EpubReaderFragment_MembersInjector(obmeRoAdsManagerProvider, resourceDelegateProvider, remoteConfigManagerProvider);
  }

  @Override
  public void injectMembers(EpubReaderFragment instance) {
    // Assignment runs in order: ads manager, then resource delegate, then remote config. If a
    // provider throws, the fields already assigned keep their new values and the later ones stay
    // as they were.
    injectObmeRoAdsManager(instance, obmeRoAdsManagerProvider.get());
    injectResourceDelegate(instance, resourceDelegateProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
  }

  /**
   * The static setters need no injector instance and can assign one field on its own. They perform
   * no null check, so passing null leaves the field null.
   */
  public static void injectObmeRoAdsManager(EpubReaderFragment instance,
      ObmeRoAdsManager obmeRoAdsManager) {
    instance.obmeRoAdsManager = obmeRoAdsManager;
  }

  public static void injectResourceDelegate(EpubReaderFragment instance,
      ResourceDelegate resourceDelegate) {
    instance.resourceDelegate = resourceDelegate;
  }

  public static void injectRemoteConfigManager(EpubReaderFragment instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }
}
