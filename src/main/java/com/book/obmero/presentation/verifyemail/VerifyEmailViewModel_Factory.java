/*
 * Builds VerifyEmailViewModel instances for Dagger from one CurrentUserHandler provider. Each
 * get() reads the provider and hands the handler to newInstance, so whether view models share a
 * handler depends on that provider's scoping.
 */
package com.book.obmero.presentation.verifyemail;

import com.book.obmero.util.parse.CurrentUserHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyEmailViewModel_Factory implements Factory<VerifyEmailViewModel> {
  private final Provider<CurrentUserHandler> currentUserHandlerProvider;

  public VerifyEmailViewModel_Factory(Provider<CurrentUserHandler> currentUserHandlerProvider) {
    this.currentUserHandlerProvider = currentUserHandlerProvider;
  }

  @Override
  public VerifyEmailViewModel get() {
    // The handler is looked up at call time, not when the factory is constructed.
    return newInstance(currentUserHandlerProvider.get());
  }

  public static VerifyEmailViewModel_Factory create(
      Provider<CurrentUserHandler> currentUserHandlerProvider) {
    return new VerifyEmailViewModel_Factory(currentUserHandlerProvider);
  }

  /**
   * Direct construction path when a CurrentUserHandler is already at hand.
   */
  public static VerifyEmailViewModel newInstance(CurrentUserHandler currentUserHandler) {
    return new VerifyEmailViewModel(currentUserHandler);
  }
}
