/*
 * Builds FollowUserRepositoryImpl from a UserRepository, a CurrentUserHandler and a coroutine
 * dispatcher, each held as a Provider. The constructor and create only store the three providers;
 * get resolves them and passes the results to newInstance, which calls the repository constructor.
 * No instance is kept, so whether objects are shared depends on what the providers return.
 */
package com.book.obmero.followers;

import com.book.obmero.user.UserRepository;
import com.book.obmero.util.parse.CurrentUserHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FollowUserRepositoryImpl_Factory implements Factory<FollowUserRepositoryImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CurrentUserHandler> currentUserHandlerProvider;

  /**
   * Named as the IO dispatcher; whatever dispatcher this provider returns is passed through
   * unchanged.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public FollowUserRepositoryImpl_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.currentUserHandlerProvider = currentUserHandlerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FollowUserRepositoryImpl get() {
    // The argument order must match newInstance and the repository constructor: user repository,
    // current-user handler, dispatcher.
    return newInstance(userRepositoryProvider.get(), currentUserHandlerProvider.get(), ioDispatcherProvider.get());
  }

  public static FollowUserRepositoryImpl_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FollowUserRepositoryImpl_Factory(userRepositoryProvider, currentUserHandlerProvider, ioDispatcherProvider);
  }

  public static FollowUserRepositoryImpl newInstance(UserRepository userRepository,
      CurrentUserHandler currentUserHandler, CoroutineDispatcher ioDispatcher) {
    return new FollowUserRepositoryImpl(userRepository, currentUserHandler, ioDispatcher);
  }
}
