/*
 * Creates ProfileViewModel objects for Dagger from eight dependency providers. The constructor and
 * create store one provider for each view model dependency: user and book-search repositories, an
 * I/O dispatcher, a beans repository, a resource delegate, a follow-user use case, a current-user
 * handler and a network handler. On each call, get reads all eight providers and passes the
 * results to newInstance, which calls the ProfileViewModel constructor. The static create builds
 * the factory, and wiring code can call newInstance directly with ready-made dependencies.
 */
package com.book.obmero.presentation.profile;

import com.book.obmero.beans.BeansRepository;
import com.book.obmero.book.SearchBookRepository;
import com.book.obmero.domain.FollowUserUseCase;
import com.book.obmero.user.UserRepository;
import com.book.obmero.util.NetworkHandler;
import com.book.obmero.util.ResourceDelegate;
import com.book.obmero.util.parse.CurrentUserHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SearchBookRepository> searchBookRepositoryProvider;

  /**
   * Supplies the dispatcher passed as the view model's ioDispatcher argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<BeansRepository> beansRepositoryProvider;

  private final Provider<ResourceDelegate> resourceDelegateProvider;

  private final Provider<FollowUserUseCase> followUserUseCaseProvider;

  private final Provider<CurrentUserHandler> currentUserHandlerProvider;

  private final Provider<NetworkHandler> networkHandlerProvider;

  /**
   * All eight providers are stored without checks. A missing one only fails later, when get calls
   * it.
   */
  public ProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SearchBookRepository> searchBookRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BeansRepository> beansRepositoryProvider,
      Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<FollowUserUseCase> followUserUseCaseProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider,
      Provider<NetworkHandler> networkHandlerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.searchBookRepositoryProvider = searchBookRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.beansRepositoryProvider = beansRepositoryProvider;
    this.resourceDelegateProvider = resourceDelegateProvider;
    this.followUserUseCaseProvider = followUserUseCaseProvider;
    this.currentUserHandlerProvider = currentUserHandlerProvider;
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Providers are read in the same order as the constructor's parameters, and each is called
    // once per view model. For example, if the network handler's provider is unscoped, two calls
    // to get produce two view models, each with its own handler. Each parameter has a different
    // type, so passing arguments in the wrong order fails to compile instead of mixing up values
    // silently.
    return newInstance(userRepositoryProvider.get(), searchBookRepositoryProvider.get(), ioDispatcherProvider.get(), beansRepositoryProvider.get(), resourceDelegateProvider.get(), followUserUseCaseProvider.get(), currentUserHandlerProvider.get(), networkHandlerProvider.get());
  }

  public static ProfileViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<SearchBookRepository> searchBookRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BeansRepository> beansRepositoryProvider,
      Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<FollowUserUseCase> followUserUseCaseProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider,
      Provider<NetworkHandler> networkHandlerProvider) {
    // Argument order must match the constructor parameters one for one.
    return new ProfileViewModel_Factory(userRepositoryProvider, searchBookRepositoryProvider, ioDispatcherProvider, beansRepositoryProvider, resourceDelegateProvider, followUserUseCaseProvider, currentUserHandlerProvider, networkHandlerProvider);
  }

  /**
   * Adding or removing a ProfileViewModel constructor parameter means changing this method, get,
   * create, the constructor and the fields all together, in the same position.
   */
  public static ProfileViewModel newInstance(UserRepository userRepository,
      SearchBookRepository searchBookRepository, CoroutineDispatcher ioDispatcher,
      BeansRepository beansRepository, ResourceDelegate resourceDelegate,
      FollowUserUseCase followUserUseCase, CurrentUserHandler currentUserHandler,
      NetworkHandler networkHandler) {
    return new ProfileViewModel(userRepository, searchBookRepository, ioDispatcher, beansRepository, resourceDelegate, followUserUseCase, currentUserHandler, networkHandler);
  }
}
