/*
 * Creates YourProfileViewModel instances from eleven stored providers. The constructor keeps the
 * providers. get() draws one value from each and hands them to newInstance, which calls the view
 * model's constructor with the same eleven arguments in the same order. Only the providers are
 * kept between calls. Each get() builds a new view model, while whether the dependencies
 * themselves are shared depends on how each provider is scoped.
 */
package com.book.obmero.presentation.yourprofile;

import com.book.obmero.beans.BeansRepository;
import com.book.obmero.book.BookRepository;
import com.book.obmero.book.SearchBookRepository;
import com.book.obmero.domain.IsUserSubscribedUseCase;
import com.book.obmero.notifications.NotificationsRepository;
import com.book.obmero.user.LogDeletedUserRepository;
import com.book.obmero.user.UserRepository;
import com.book.obmero.util.NetworkHandler;
import com.book.obmero.util.ResourceDelegate;
import com.book.obmero.util.preferences.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Factory so the dependency graph can request a YourProfileViewModel on demand. The
 * fields below follow the order of the view model's constructor parameters.
 */
public final class YourProfileViewModel_Factory implements Factory<YourProfileViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<BeansRepository> beansRepositoryProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<SearchBookRepository> bookSearchRepositoryProvider;

  private final Provider<ResourceDelegate> resourceDelegateProvider;

  private final Provider<SharedPreferencesManager> sharedPrefsProvider;

  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<LogDeletedUserRepository> logDeletedUserRepositoryProvider;

  private final Provider<IsUserSubscribedUseCase> isUserSubscribedUseCaseProvider;

  private final Provider<NetworkHandler> networkHandlerProvider;

  /**
   * The constructor, create() and newInstance() list their parameters in one order. Every
   * parameter has a distinct type, so passing arguments in the wrong order fails to compile rather
   * than wiring the wrong dependency.
   */
  public YourProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BeansRepository> beansRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<SearchBookRepository> bookSearchRepositoryProvider,
      Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<SharedPreferencesManager> sharedPrefsProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<LogDeletedUserRepository> logDeletedUserRepositoryProvider,
      Provider<IsUserSubscribedUseCase> isUserSubscribedUseCaseProvider,
      Provider<NetworkHandler> networkHandlerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.beansRepositoryProvider = beansRepositoryProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.bookSearchRepositoryProvider = bookSearchRepositoryProvider;
    this.resourceDelegateProvider = resourceDelegateProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.logDeletedUserRepositoryProvider = logDeletedUserRepositoryProvider;
    this.isUserSubscribedUseCaseProvider = isUserSubscribedUseCaseProvider;
    this.networkHandlerProvider = networkHandlerProvider;
  }

  @Override
  public YourProfileViewModel get() {
    // Java evaluates all eleven get() calls left to right before newInstance runs. If any provider
    // throws, no view model is built and the later providers are not queried.
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get(), beansRepositoryProvider.get(), bookRepositoryProvider.get(), bookSearchRepositoryProvider.get(), resourceDelegateProvider.get(), sharedPrefsProvider.get(), notificationsRepositoryProvider.get(), logDeletedUserRepositoryProvider.get(), isUserSubscribedUseCaseProvider.get(), networkHandlerProvider.get());
  }

  /**
   * Only wraps the providers and calls none of them, so building this factory creates no
   * repository, dispatcher or other dependency.
   */
  public static YourProfileViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BeansRepository> beansRepositoryProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<SearchBookRepository> bookSearchRepositoryProvider,
      Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<SharedPreferencesManager> sharedPrefsProvider,
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<LogDeletedUserRepository> logDeletedUserRepositoryProvider,
      Provider<IsUserSubscribedUseCase> isUserSubscribedUseCaseProvider,
      Provider<NetworkHandler> networkHandlerProvider) {
    return new YourProfileViewModel_Factory(userRepositoryProvider, ioDispatcherProvider, beansRepositoryProvider, bookRepositoryProvider, bookSearchRepositoryProvider, resourceDelegateProvider, sharedPrefsProvider, notificationsRepositoryProvider, logDeletedUserRepositoryProvider, isUserSubscribedUseCaseProvider, networkHandlerProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved, for callers that have no
   * providers. It adds no null checks of its own.
   */
  public static YourProfileViewModel newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher, BeansRepository beansRepository,
      BookRepository bookRepository, SearchBookRepository bookSearchRepository,
      ResourceDelegate resourceDelegate, SharedPreferencesManager sharedPrefs,
      NotificationsRepository notificationsRepository,
      LogDeletedUserRepository logDeletedUserRepository,
      IsUserSubscribedUseCase isUserSubscribedUseCase, NetworkHandler networkHandler) {
    return new YourProfileViewModel(userRepository, ioDispatcher, beansRepository, bookRepository, bookSearchRepository, resourceDelegate, sharedPrefs, notificationsRepository, logDeletedUserRepository, isUserSubscribedUseCase, networkHandler);
  }
}
