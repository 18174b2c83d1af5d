/*
 * Fills a BookFragment's injected fields in a fixed order. The navigator is set through the shared
 * BaseFragment injector, and the resource delegate and ads manager are set through this class's
 * own static setters. Each of the three providers is read exactly once per injectMembers call.
 */
package com.book.obmero.presentation.book;

import com.book.obmero.ads.ObmeRoAdsManager;
import com.book.obmero.domain.navigation.NavigatorImpl;
import com.book.obmero.presentation.base.BaseFragment_MembersInjector;
import com.book.obmero.util.ResourceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookFragment_MembersInjector implements MembersInjector<BookFragment> {
  private final Provider<NavigatorImpl> navigatorProvider;

  private final Provider<ResourceDelegate> resourceDelegateProvider;

  private final Provider<ObmeRoAdsManager> adsManagerProvider;

  public BookFragment_MembersInjector(Provider<NavigatorImpl> navigatorProvider,
      Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<ObmeRoAdsManager> adsManagerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourceDelegateProvider = resourceDelegateProvider;
    this.adsManagerProvider = adsManagerProvider;
  }

  public static MembersInjector<BookFragment> create(Provider<NavigatorImpl> navigatorProvider,
      Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<ObmeRoAdsManager> adsManagerProvider) {
    return new BookFragment_MembersInjector(navigatorProvider, resourceDelegateProvider, adsManagerProvider);
  }

  @Override
  public void injectMembers(BookFragment instance) {
    // The navigator field lives on BaseFragment, so it is set through the base injector's setter.
    // That keeps a single place that writes it.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectResourceDelegate(instance, resourceDelegateProvider.get());
    injectAdsManager(instance, adsManagerProvider.get());
  }

  /**
   * These setters are static so a component can set the fields without building an injector
   * object. They assign whatever value they are given, with no null check.
   */
  public static void injectResourceDelegate(BookFragment instance,
      ResourceDelegate resourceDelegate) {
    instance.resourceDelegate = resourceDelegate;
  }

  public static void injectAdsManager(BookFragment instance, ObmeRoAdsManager adsManager) {
    instance.adsManager = adsManager;
  }
}
