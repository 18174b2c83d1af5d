/*
 * Fills an EarnBeansFragment's injected fields from four providers when injectMembers is called:
 * the navigator, the ads manager, the resource delegate and the offer-wall manager. The navigator
 * is set through BaseComposeFragment_MembersInjector's static helper, while the other three go
 * through this class's static inject methods, which write the fields directly. Each provider's get
 * runs once per injection, so whether instances are shared depends on each binding's scope.
 */
package com.book.obmero.presentation.earnbeans;

import com.book.obmero.ads.TapJoyOfferWallManager;
import com.book.obmero.ads.ObmeRoAdsManager;
import com.book.obmero.domain.navigation.NavigatorImpl;
import com.book.obmero.presentation.base.BaseComposeFragment_MembersInjector;
import com.book.obmero.util.ResourceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EarnBeansFragment_MembersInjector implements MembersInjector<EarnBeansFragment> {
  private final Provider<NavigatorImpl> navigatorProvider;

  private final Provider<ObmeRoAdsManager> obmeRoAdsManagerProvider;

  private final Provider<ResourceDelegate> resourceDelegateProvider;

  private final Provider<TapJoyOfferWallManager> tapJoyOfferWallManagerProvider;

  public EarnBeansFragment_MembersInjector(Provider<NavigatorImpl> navigatorProvider,
      Provider<ObmeRoAdsManager> obmeRoAdsManagerProvider,
      Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<TapJoyOfferWallManager> tapJoyOfferWallManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.obmeRoAdsManagerProvider = obmeRoAdsManagerProvider;
    this.resourceDelegateProvider = resourceDelegateProvider;
    this.tapJoyOfferWallManagerProvider = tapJoyOfferWallManagerProvider;
  }

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<EarnBeansFragment> create(Provider<NavigatorImpl> navigatorProvider,
      Provider<ObmeRoAdsManager> obmeRoAdsManagerProvider,
      Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<TapJoyOfferWallManager> tapJoyOfferWallManagerProvider) {
    return new EarnBeansFragment_MembersInjector(navigatorProvider, obmeRoAdsManagerProvider, resourceDelegateProvider, tapJoyOfferWallManagerProvider);
  }

  /**
   * Sets the base-class navigator before this fragment's own three fields; each value comes from
   * its provider at this call rather than when the injector is built.
   */
  @Override
  public void injectMembers(EarnBeansFragment instance) {
    BaseComposeFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectObmeRoAdsManager(instance, obmeRoAdsManagerProvider.get());
    injectResourceDelegate(instance, resourceDelegateProvider.get());
    injectTapJoyOfferWallManager(instance, tapJoyOfferWallManagerProvider.get());
  }

  public static void injectObmeRoAdsManager(EarnBeansFragment instance,
      ObmeRoAdsManager obmeRoAdsManager) {
    // Assigns the field directly, so obmeRoAdsManager, resourceDelegate and tapJoyOfferWallManager
    // must not be private in EarnBeansFragment.
    instance.obmeRoAdsManager = obmeRoAdsManager;
  }

  /**
   * Being public and static, it lets a caller set this one field without building the whole
   * injector or its providers.
   */
  public static void injectResourceDelegate(EarnBeansFragment instance,
      ResourceDelegate resourceDelegate) {
    instance.resourceDelegate = resourceDelegate;
  }

  /**
   * Like the other setters, it does no null check, so whatever the provider returns is stored as
   * it is.
   */
  public static void injectTapJoyOfferWallManager(EarnBeansFragment instance,
      TapJoyOfferWallManager tapJoyOfferWallManager) {
    instance.tapJoyOfferWallManager = tapJoyOfferWallManager;
  }
}
