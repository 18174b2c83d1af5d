/*
 * Fills ProfileFragment's injected fields after the fragment has been created. The injector keeps
 * three providers. injectMembers asks each provider for a value and writes it into the fragment.
 * The navigator field is set through BaseComposeFragment_MembersInjector because it belongs to the
 * base fragment class. The ads manager and resource delegate are set by this class's own static
 * helpers. The static helpers can also be called on their own to set a single field.
 */
package com.book.obmero.presentation.profile;

import com.book.obmero.ads.ObmeRoAdsManager;
import com.book.obmero.domain.navigation.NavigatorImpl;
import com.book.obmero.presentation.base.BaseComposeFragment_MembersInjector;
import com.book.obmero.util.ResourceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<NavigatorImpl> navigatorProvider;

  private final Provider<ObmeRoAdsManager> obmeRoAdsManagerProvider;

  private final Provider<ResourceDelegate> resourceDelegateProvider;

  public ProfileFragment_MembersInjector(Provider<NavigatorImpl> navigatorProvider,
      Provider<ObmeRoAdsManager> obmeRoAdsManagerProvider,
      Provider<ResourceDelegate> resourceDelegateProvider) {
    this.navigatorProvider = navigatorProvider;
    this.obmeRoAdsManagerProvider = obmeRoAdsManagerProvider;
    this.resourceDelegateProvider = resourceDelegateProvider;
  }

  public static MembersInjector<ProfileFragment> create(Provider<NavigatorImpl> navigatorProvider,
      Provider<ObmeRoAdsManager> obmeRoAdsManagerProvider,
      Provider<ResourceDelegate> resourceDelegateProvider) {
    return new ProfileFragment_MembersInjector(navigatorProvider, obmeRoAdsManagerProvider, resourceDelegateProvider);
  }

  /**
   * Values are fetched from the providers on every call, so a fragment that is injected again gets
   * whatever the providers hand out at that point.
   */
  @Override
  public void injectMembers(ProfileFragment instance) {
    // The base class's field is set first, before the subclass fields, through the base class's
    // own injector.
    BaseComposeFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectObmeRoAdsManager(instance, obmeRoAdsManagerProvider.get());
    injectResourceDelegate(instance, resourceDelegateProvider.get());
  }

  /**
   * The fields are assigned directly, so obmeRoAdsManager and resourceDelegate must stay visible to
   * this class.
   */
  public static void injectObmeRoAdsManager(ProfileFragment instance,
      ObmeRoAdsManager obmeRoAdsManager) {
    instance.obmeRoAdsManager = obmeRoAdsManager;
  }

  /**
   * Overwrites any delegate the fragment already holds, with no null check.
   */
  public static void injectResourceDelegate(ProfileFragment instance,
      ResourceDelegate resourceDelegate) {
    instance.resourceDelegate = resourceDelegate;
  }
}
