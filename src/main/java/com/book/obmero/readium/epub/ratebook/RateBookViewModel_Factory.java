package com.book.obmero.readium.epub.ratebook;

import com.book.obmero.book.BookRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Builds RateBookViewModel instances from providers of the book repository, an IO coroutine
 * dispatcher and a process-wide coroutine scope. create just stores the providers. Each get()
 * reads all three once, in constructor order, and passes them to newInstance, which calls the
 * constructor.
 */
public final class RateBookViewModel_Factory implements Factory<RateBookViewModel> {
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineScope> processScopeProvider;

  public RateBookViewModel_Factory(Provider<BookRepository> bookRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> processScopeProvider) {
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.processScopeProvider = processScopeProvider;
  }

  @Override
  public RateBookViewModel get() {
    // Providers are asked in argument order. A failure in an earlier provider means the later ones
    // are never asked.
    return newInstance(bookRepositoryProvider.get(), ioDispatcherProvider.get(), processScopeProvider.get());
  }

  public static RateBookViewModel_Factory create(Provider<BookRepository> bookRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> processScopeProvider) {
    return new RateBookViewModel_Factory(bookRepositoryProvider, ioDispatcherProvider, processScopeProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller already holds. The dispatcher and
   * scope must be passed in this order to match the constructor.
   */
  public static RateBookViewModel newInstance(BookRepository bookRepository,
      CoroutineDispatcher ioDispatcher, CoroutineScope processScope) {
    return new RateBookViewModel(bookRepository, ioDispatcher, processScope);
  }
}
