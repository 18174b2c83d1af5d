/*
 * Fills a YourProfileFragment's injected fields from three stored providers. injectMembers draws
 * one value from each provider. It sets the navigator through the base fragment's injector, then
 * sets the ads manager and the resource delegate through this class's static setters. Those
 * setters also let other code inject a single field without building the whole injector.
 */
package com.book.obmero.presentation.yourprofile;

import com.book.obmero.ads.ObmeRoAdsManager;
import com.book.obmero.domain.navigation.NavigatorImpl;
import com.book.obmero.presentation.base.BaseComposeFragment_MembersInjector;
import com.book.obmero.util.ResourceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YourProfileFragment_MembersInjector implements MembersInjector<YourProfileFragment> {
  private final Provider<NavigatorImpl> navigatorProvider;

  private final Provider<ObmeRoAdsManager> obmeRoAdsManagerProvider;

  private final Provider<ResourceDelegate> resourceDelegateProvider;

  public YourProfileFragment_MembersInjector(Provider<NavigatorImpl> navigatorProvider,
      Provider<ObmeRoAdsManager> obmeRoAdsManagerProvider,
      Provider<ResourceDelegate> resourceDelegateProvider) {
    this.navigatorProvider = navigatorProvider;
    this.obmeRoAdsManagerProvider = obmeRoAdsManagerProvider;
    this.resourceDelegateProvider = resourceDelegateProvider;
  }

  public static MembersInjector<YourProfileFragment> create(
      Provider<NavigatorImpl> navigatorProvider, Provider<ObmeRoAdsManager> obmeRoAdsManagerProvider,
      Provider<ResourceDelegate> resourceDelegateProvider) {
    return new YourProfileFragment_MembersInjector(navigatorProvider, obmeRoAdsManagerProvider, resourceDelegateProvider);
  }

  @Override
  public void injectMembers(YourProfileFragment instance) {
    // The navigator is injected through BaseComposeFragment's injector rather than by assigning a
    // field here.
    BaseComposeFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectObmeRoAdsManager(instance, obmeRoAdsManagerProvider.get());
    // Fields are set in this fixed order, each right after its own get(). No value is checked for
    // null at this point.
    injectResourceDelegate(instance, resourceDelegateProvider.get());
  }

  /**
   * Assigns the field directly, so obmeRoAdsManager must not be private in YourProfileFragment.
   */
  public static void injectObmeRoAdsManager(YourProfileFragment instance,
      ObmeRoAdsManager obmeRoAdsManager) {
    instance.obmeRoAdsManager = obmeRoAdsManager;
  }

  /**
   * Writes the field directly, in the same way as injectObmeRoAdsManager, so resourceDelegate must
   * be reachable from this package.
   */
  public static void injectResourceDelegate(YourProfileFragment instance,
      ResourceDelegate resourceDelegate) {
    instance.resourceDelegate = resourceDelegate;
  }
}
