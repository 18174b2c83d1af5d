/*
 * Creates OnBoardingGenresViewModel instances for Dagger from a single ResourceDelegate provider.
 * get() resolves the provider and hands the value to newInstance(), which holds the only
 * constructor call, while create() just wraps the provider.
 */
package com.book.obmero.presentation.onboarding.genres;

import com.book.obmero.util.ResourceDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingGenresViewModel_Factory implements Factory<OnBoardingGenresViewModel> {
  private final Provider<ResourceDelegate> resourceDelegateProvider;

  public OnBoardingGenresViewModel_Factory(Provider<ResourceDelegate> resourceDelegateProvider) {
    this.resourceDelegateProvider = resourceDelegateProvider;
  }

  @Override
  public OnBoardingGenresViewModel get() {
    // The provider is resolved on every call, so sharing of the ResourceDelegate across ViewModels
    // follows that provider's scope.
    return newInstance(resourceDelegateProvider.get());
  }

  public static OnBoardingGenresViewModel_Factory create(
      Provider<ResourceDelegate> resourceDelegateProvider) {
    return new OnBoardingGenresViewModel_Factory(resourceDelegateProvider);
  }

  public static OnBoardingGenresViewModel newInstance(ResourceDelegate resourceDelegate) {
    return new OnBoardingGenresViewModel(resourceDelegate);
  }
}
