/*
 * Builds IsEmailVerifiedRepository objects from a provider of the current-user handler and a
 * provider of an IO coroutine dispatcher. create only wraps the providers. Each get() asks both
 * providers once and passes the results to newInstance, which runs the repository constructor.
 * Every get() therefore yields a new repository.
 */
package com.book.obmero.user;

import com.book.obmero.util.parse.CurrentUserHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IsEmailVerifiedRepository_Factory implements Factory<IsEmailVerifiedRepository> {
  private final Provider<CurrentUserHandler> currentUserHandlerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public IsEmailVerifiedRepository_Factory(
      Provider<CurrentUserHandler> currentUserHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.currentUserHandlerProvider = currentUserHandlerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public IsEmailVerifiedRepository get() {
    // The handler is requested before the dispatcher. An exception from the handler provider means
    // the dispatcher provider is never asked.
    return newInstance(currentUserHandlerProvider.get(), ioDispatcherProvider.get());
  }

  public static IsEmailVerifiedRepository_Factory create(
      Provider<CurrentUserHandler> currentUserHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new IsEmailVerifiedRepository_Factory(currentUserHandlerProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies. The order must match
   * the repository constructor.
   */
  public static IsEmailVerifiedRepository newInstance(CurrentUserHandler currentUserHandler,
      CoroutineDispatcher ioDispatcher) {
    return new IsEmailVerifiedRepository(currentUserHandler, ioDispatcher);
  }
}
