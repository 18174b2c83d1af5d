/*
 * Builds FollowUserRepositoryImpl objects for Dagger from three providers: a UserRepository, a
 * CurrentUserHandler and a CoroutineDispatcher. create() only stores the providers. Each get()
 * asks every provider for a value and passes the three to newInstance, which calls the repository
 * constructor.
 */
package com.book.obmero.user;

import com.book.obmero.util.parse.CurrentUserHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FollowUserRepositoryImpl_Factory implements Factory<FollowUserRepositoryImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CurrentUserHandler> currentUserHandlerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The providers are only stored here. No dependency is resolved until get() runs.
   */
  public FollowUserRepositoryImpl_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.currentUserHandlerProvider = currentUserHandlerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FollowUserRepositoryImpl get() {
    // Nothing is cached in this factory. Whether repeated calls share dependencies depends on how
    // each provider is scoped.
    return newInstance(userRepositoryProvider.get(), currentUserHandlerProvider.get(), ioDispatcherProvider.get());
  }

  public static FollowUserRepositoryImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FollowUserRepositoryImpl_Factory(userRepositoryProvider, currentUserHandlerProvider, ioDispatcherProvider);
  }

  /**
   * Lets code construct the repository directly from already-resolved values, skipping the
   * providers entirely.
   */
  public static FollowUserRepositoryImpl newInstance(UserRepository userRepository,
      CurrentUserHandler currentUserHandler, CoroutineDispatcher ioDispatcher) {
    return new FollowUserRepositoryImpl(userRepository, currentUserHandler, ioDispatcher);
  }
}
