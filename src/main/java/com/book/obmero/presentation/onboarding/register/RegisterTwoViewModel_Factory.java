/*
 * Builds RegisterTwoViewModel from a single ResourceDelegate. get pulls a value from the stored
 * provider on each call and passes it to newInstance, so every call yields a new view model.
 * create returns a new factory wrapping the given provider.
 */
package com.book.obmero.presentation.onboarding.register;

import com.book.obmero.util.ResourceDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterTwoViewModel_Factory implements Factory<RegisterTwoViewModel> {
  private final Provider<ResourceDelegate> resourceDelegateProvider;

  public RegisterTwoViewModel_Factory(Provider<ResourceDelegate> resourceDelegateProvider) {
    this.resourceDelegateProvider = resourceDelegateProvider;
  }

  @Override
  public RegisterTwoViewModel get() {
    // The provider is queried on each call, so whether the delegate is shared is decided by that
    // provider.
    return newInstance(resourceDelegateProvider.get());
  }

  public static RegisterTwoViewModel_Factory create(
      Provider<ResourceDelegate> resourceDelegateProvider) {
    return new RegisterTwoViewModel_Factory(resourceDelegateProvider);
  }

  public static RegisterTwoViewModel newInstance(ResourceDelegate resourceDelegate) {
    return new RegisterTwoViewModel(resourceDelegate);
  }
}
