/*
 * Builds DashBoardViewModel instances from six providers: the book and user repositories, a
 * resource delegate, a CoroutineDispatcher, the shared-preferences manager and a
 * DashBoardBookMapper. create only wraps the providers. Each get then pulls one value from every
 * provider and passes them to newInstance in constructor order.
 */
package com.book.obmero.presentation.dashboard;

import com.book.obmero.book.BookRepository;
import com.book.obmero.user.UserRepository;
import com.book.obmero.util.ResourceDelegate;
import com.book.obmero.util.preferences.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DashBoardViewModel_Factory implements Factory<DashBoardViewModel> {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ResourceDelegate> resDelegateProvider;

  /**
   * Supplies the value the view model receives as ioDispatcher; which dispatcher that is depends
   * on the binding behind this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<SharedPreferencesManager> sharedPrefsProvider;

  private final Provider<DashBoardBookMapper> bookMapperProvider;

  public DashBoardViewModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ResourceDelegate> resDelegateProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferencesManager> sharedPrefsProvider,
      Provider<DashBoardBookMapper> bookMapperProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.resDelegateProvider = resDelegateProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.bookMapperProvider = bookMapperProvider;
  }

  /**
   * Calls every provider on each request, so each view model gets whatever instance the provider
   * hands out at that moment; unscoped bindings give each view model fresh objects.
   */
  @Override
  public DashBoardViewModel get() {
    return newInstance(bookRepositoryProvider.get(), userRepositoryProvider.get(), resDelegateProvider.get(), ioDispatcherProvider.get(), sharedPrefsProvider.get(), bookMapperProvider.get());
  }

  /**
   * Only stores the providers; none is called until get runs.
   */
  public static DashBoardViewModel_Factory create(Provider<BookRepository> bookRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ResourceDelegate> resDelegateProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<SharedPreferencesManager> sharedPrefsProvider,
      Provider<DashBoardBookMapper> bookMapperProvider) {
    return new DashBoardViewModel_Factory(bookRepositoryProvider, userRepositoryProvider, resDelegateProvider, ioDispatcherProvider, sharedPrefsProvider, bookMapperProvider);
  }

  /**
   * The argument order must match DashBoardViewModel's constructor, with the repositories first
   * and the mapper last. Callers that already hold the dependencies can call this directly and
   * skip the providers.
   */
  public static DashBoardViewModel newInstance(BookRepository bookRepository,
      UserRepository userRepository, ResourceDelegate resDelegate, CoroutineDispatcher ioDispatcher,
      SharedPreferencesManager sharedPrefs, DashBoardBookMapper bookMapper) {
    return new DashBoardViewModel(bookRepository, userRepository, resDelegate, ioDispatcher, sharedPrefs, bookMapper);
  }
}
