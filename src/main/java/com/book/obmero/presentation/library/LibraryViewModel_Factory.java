/*
 * Builds LibraryViewModel instances for the dependency graph from a book repository, a user
 * repository and a coroutine dispatcher. The constructor only stores the three providers; get()
 * reads each one and passes the values to newInstance, which calls the view model constructor.
 * Nothing is resolved until a view model is requested.
 */
package com.book.obmero.presentation.library;

import com.book.obmero.book.BookRepository;
import com.book.obmero.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LibraryViewModel_Factory implements Factory<LibraryViewModel> {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Named for the default dispatcher; which dispatcher actually arrives depends on the binding
   * behind this provider.
   */
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  public LibraryViewModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public LibraryViewModel get() {
    return newInstance(bookRepositoryProvider.get(), userRepositoryProvider.get(), defaultDispatcherProvider.get());
  }

  public static LibraryViewModel_Factory create(Provider<BookRepository> bookRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider) {
    return new LibraryViewModel_Factory(bookRepositoryProvider, userRepositoryProvider, defaultDispatcherProvider);
  }

  /**
   * Each call constructs a new LibraryViewModel from the given values.
   */
  public static LibraryViewModel newInstance(BookRepository bookRepository,
      UserRepository userRepository, CoroutineDispatcher defaultDispatcher) {
    return new LibraryViewModel(bookRepository, userRepository, defaultDispatcher);
  }
}
