/*
 * Builds MainViewModel instances from seven dependencies held as Provider objects. The constructor
 * and create only store the providers. Each get() call resolves all seven in a fixed order and
 * passes them to newInstance, which calls the MainViewModel constructor. newInstance takes plain
 * values, so it can build a view model without any provider.
 */
package com.book.obmero.presentation.main;

import com.book.obmero.beans.BeansRepository;
import com.book.obmero.domain.IsUserSubscribedUseCase;
import com.book.obmero.notifications.NotificationsRepository;
import com.book.obmero.user.UserRepository;
import com.book.obmero.util.NetworkHandler;
import com.book.obmero.util.parse.CurrentUserHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Here the IO dispatcher comes first, while in the login factory it is third. The order follows
   * the MainViewModel constructor, not a shared convention.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<BeansRepository> beansRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NetworkHandler> networkHandlerProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<IsUserSubscribedUseCase> isUserSubscribedUseCaseProvider;

  private final Provider<CurrentUserHandler> currentUserHandlerProvider;

  public MainViewModel_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BeansRepository> beansRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<IsUserSubscribedUseCase> isUserSubscribedUseCaseProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.beansRepositoryProvider = beansRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.networkHandlerProvider = networkHandlerProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.isUserSubscribedUseCaseProvider = isUserSubscribedUseCaseProvider;
    this.currentUserHandlerProvider = currentUserHandlerProvider;
  }

  @Override
  public MainViewModel get() {
    // Providers are resolved left to right on every call. View models built by this factory
    // therefore get shared or distinct instances according to each provider's scoping. If one
    // provider throws, the build stops before later providers are asked.
    return newInstance(ioDispatcherProvider.get(), beansRepositoryProvider.get(), userRepositoryProvider.get(), networkHandlerProvider.get(), notificationsRepositoryProvider.get(), isUserSubscribedUseCaseProvider.get(), currentUserHandlerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the providers in the same order.
   */
  public static MainViewModel_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BeansRepository> beansRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<IsUserSubscribedUseCase> isUserSubscribedUseCaseProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider) {
    return new MainViewModel_Factory(ioDispatcherProvider, beansRepositoryProvider, userRepositoryProvider, networkHandlerProvider, notificationsRepositoryProvider, isUserSubscribedUseCaseProvider, currentUserHandlerProvider);
  }

  /**
   * Passes the seven values straight through, with no null checks, in the order the MainViewModel
   * constructor declares them.
   */
  public static MainViewModel newInstance(CoroutineDispatcher ioDispatcher,
      BeansRepository beansRepository, UserRepository userRepository,
      NetworkHandler networkHandler, NotificationsRepository notificationsRepository,
      IsUserSubscribedUseCase isUserSubscribedUseCase, CurrentUserHandler currentUserHandler) {
    return new MainViewModel(ioDispatcher, beansRepository, userRepository, networkHandler, notificationsRepository, isUserSubscribedUseCase, currentUserHandler);
  }
}
