/*
 * Sets the navigator field on a BaseComposeFragment. create wraps a NavigatorImpl provider, and
 * each injectMembers call reads that provider once and passes the result to the static
 * injectNavigator, which assigns the field directly.
 */
package com.book.obmero.presentation.base;

import com.book.obmero.domain.navigation.NavigatorImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseComposeFragment_MembersInjector<VM extends BaseViewModel> implements MembersInjector<BaseComposeFragment<VM>> {
  private final Provider<NavigatorImpl> navigatorProvider;

  public BaseComposeFragment_MembersInjector(Provider<NavigatorImpl> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static <VM extends BaseViewModel> MembersInjector<BaseComposeFragment<VM>> create(
      Provider<NavigatorImpl> navigatorProvider) {
    return new BaseComposeFragment_MembersInjector<VM>(navigatorProvider);
  }

  @Override
  public void injectMembers(BaseComposeFragment<VM> instance) {
    // The provider is read on every injection, so two fragments get the same navigator only if the
    // provider's binding is scoped.
    injectNavigator(instance, navigatorProvider.get());
  }

  public static <VM extends BaseViewModel> void injectNavigator(BaseComposeFragment<VM> instance,
      NavigatorImpl navigator) {
    instance.navigator = navigator;
  }
}
