/*
 * Fills the navigator field of a BaseFragment, generic over both its binding and view model types.
 * create wraps one NavigatorImpl provider, and injectMembers reads it once per call and hands the
 * value to injectNavigator.
 */
package com.book.obmero.presentation.base;

import androidx.databinding.ViewDataBinding;

import com.book.obmero.domain.navigation.NavigatorImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<BINDING extends ViewDataBinding, VM extends BaseViewModel> implements MembersInjector<BaseFragment<BINDING, VM>> {
  private final Provider<NavigatorImpl> navigatorProvider;

  public BaseFragment_MembersInjector(Provider<NavigatorImpl> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public static <BINDING extends ViewDataBinding, VM extends BaseViewModel> MembersInjector<BaseFragment<BINDING, VM>> create(
      Provider<NavigatorImpl> navigatorProvider) {
    return new BaseFragment_MembersInjector<BINDING, VM>(navigatorProvider);
  }

  @Override
  public void injectMembers(BaseFragment<BINDING, VM> instance) {
    injectNavigator(instance, navigatorProvider.get());
  }

  public static <BINDING extends ViewDataBinding, VM extends BaseViewModel> void injectNavigator(
      BaseFragment<BINDING, VM> instance, NavigatorImpl navigator) {
    // This setter is public and static so that subclass injectors can write the inherited
    // navigator field without keeping their own copy of this assignment.
    // BookFragment_MembersInjector is one such injector.
    instance.navigator = navigator;
  }
}
