/*
 * Creates UserTypeViewModel objects for Dagger. The factory keeps a ResourceDelegate provider, get
 * asks it for a delegate, and newInstance passes that delegate to the view model's constructor.
 * The static create builds the factory, and wiring code can call newInstance directly.
 */
package com.book.obmero.presentation.onboarding.usertype;

import com.book.obmero.util.ResourceDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserTypeViewModel_Factory implements Factory<UserTypeViewModel> {
  private final Provider<ResourceDelegate> resourceDelegateProvider;

  public UserTypeViewModel_Factory(Provider<ResourceDelegate> resourceDelegateProvider) {
    this.resourceDelegateProvider = resourceDelegateProvider;
  }

  @Override
  public UserTypeViewModel get() {
    // The provider is asked again on each call, so whether view models share one delegate depends
    // on how that provider is scoped.
    return newInstance(resourceDelegateProvider.get());
  }

  public static UserTypeViewModel_Factory create(
      Provider<ResourceDelegate> resourceDelegateProvider) {
    return new UserTypeViewModel_Factory(resourceDelegateProvider);
  }

  public static UserTypeViewModel newInstance(ResourceDelegate resourceDelegate) {
    return new UserTypeViewModel(resourceDelegate);
  }
}
