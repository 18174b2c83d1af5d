/*
 * Fills a DashBoardFragment's injected fields from three providers when injectMembers is called.
 * The navigator is set through BaseComposeFragment_MembersInjector's static helper, while the
 * shared-preferences manager and resource delegate go through this class's own static methods.
 * Each provider's get runs once per injection, so whether instances are shared depends on each
 * binding's scope.
 */
package com.book.obmero.presentation.dashboard;

import com.book.obmero.domain.navigation.NavigatorImpl;
import com.book.obmero.presentation.base.BaseComposeFragment_MembersInjector;
import com.book.obmero.util.ResourceDelegate;
import com.book.obmero.util.preferences.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashBoardFragment_MembersInjector implements MembersInjector<DashBoardFragment> {
  private final Provider<NavigatorImpl> navigatorProvider;

  private final Provider<SharedPreferencesManager> sharedPrefsProvider;

  private final Provider<ResourceDelegate> resourceDelegateProvider;

  public DashBoardFragment_MembersInjector(Provider<NavigatorImpl> navigatorProvider,
      Provider<SharedPreferencesManager> sharedPrefsProvider,
      Provider<ResourceDelegate> resourceDelegateProvider) {
    this.navigatorProvider = navigatorProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.resourceDelegateProvider = resourceDelegateProvider;
  }

  public static MembersInjector<DashBoardFragment> create(Provider<NavigatorImpl> navigatorProvider,
      Provider<SharedPreferencesManager> sharedPrefsProvider,
      Provider<ResourceDelegate> resourceDelegateProvider) {
    return new DashBoardFragment_MembersInjector(navigatorProvider, sharedPrefsProvider, resourceDelegateProvider);
  }

  @Override
  public void injectMembers(DashBoardFragment instance) {
    // The base-class navigator is set before this fragment's own fields, and every value is
    // fetched from its provider here, not when the injector is built.
    BaseComposeFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectResourceDelegate(instance, resourceDelegateProvider.get());
  }

  /**
   * Assigns the field directly, so sharedPrefs and resourceDelegate must not be private in
   * DashBoardFragment.
   */
  public static void injectSharedPrefs(DashBoardFragment instance,
      SharedPreferencesManager sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectResourceDelegate(DashBoardFragment instance,
      ResourceDelegate resourceDelegate) {
    instance.resourceDelegate = resourceDelegate;
  }
}
