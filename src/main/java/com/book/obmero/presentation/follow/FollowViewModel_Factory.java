/*
 * Builds FollowViewModel instances for the dependency graph from five providers: the constructor
 * only stores them, get() reads each one and passes the values to newInstance, and newInstance
 * calls the view model constructor. Nothing is resolved when the factory itself is made, so
 * dependencies are fetched only when a view model is requested. The static create method builds
 * the factory from the same five providers in the same order.
 */
package com.book.obmero.presentation.follow;

import com.book.obmero.domain.FollowUserUseCase;
import com.book.obmero.user.UserRepository;
import com.book.obmero.util.ResourceDelegate;
import com.book.obmero.util.parse.CurrentUserHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FollowViewModel_Factory implements Factory<FollowViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ResourceDelegate> resourceDelegateProvider;

  private final Provider<FollowUserUseCase> followUserUseCaseProvider;

  private final Provider<CurrentUserHandler> currentUserHandlerProvider;

  public FollowViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<FollowUserUseCase> followUserUseCaseProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.resourceDelegateProvider = resourceDelegateProvider;
    this.followUserUseCaseProvider = followUserUseCaseProvider;
    this.currentUserHandlerProvider = currentUserHandlerProvider;
  }

  @Override
  public FollowViewModel get() {
    // Argument order is fixed as user repository, dispatcher, resource delegate, follow use case,
    // current user handler, and must match both newInstance and the FollowViewModel constructor.
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get(), resourceDelegateProvider.get(), followUserUseCaseProvider.get(), currentUserHandlerProvider.get());
  }

  public static FollowViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<FollowUserUseCase> followUserUseCaseProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider) {
    return new FollowViewModel_Factory(userRepositoryProvider, ioDispatcherProvider, resourceDelegateProvider, followUserUseCaseProvider, currentUserHandlerProvider);
  }

  /**
   * Usable without providers by callers that already hold all five dependencies; each call
   * constructs a new FollowViewModel.
   */
  public static FollowViewModel newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher, ResourceDelegate resourceDelegate,
      FollowUserUseCase followUserUseCase, CurrentUserHandler currentUserHandler) {
    return new FollowViewModel(userRepository, ioDispatcher, resourceDelegate, followUserUseCase, currentUserHandler);
  }
}
