/*
 * Builds SearchGenreViewModel instances for Dagger from a book repository, a search use case and a
 * coroutine dispatcher, the same dependency types SearchViewModel takes. get() reads each provider
 * on every call and hands the values to newInstance, so whether instances are shared is decided by
 * the providers' scoping.
 */
package com.book.obmero.presentation.searchgenre;

import com.book.obmero.book.BookRepository;
import com.book.obmero.domain.book.SearchBookUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchGenreViewModel_Factory implements Factory<SearchGenreViewModel> {
  private final Provider<BookRepository> repositoryProvider;

  private final Provider<SearchBookUseCase> searchBookUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SearchGenreViewModel_Factory(Provider<BookRepository> repositoryProvider,
      Provider<SearchBookUseCase> searchBookUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.searchBookUseCaseProvider = searchBookUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SearchGenreViewModel get() {
    // Providers are read in the order of the view model's constructor parameters. Each call may
    // yield fresh dependencies.
    return newInstance(repositoryProvider.get(), searchBookUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static SearchGenreViewModel_Factory create(Provider<BookRepository> repositoryProvider,
      Provider<SearchBookUseCase> searchBookUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SearchGenreViewModel_Factory(repositoryProvider, searchBookUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers build the view model directly when they already hold its dependencies.
   */
  public static SearchGenreViewModel newInstance(BookRepository repository,
      SearchBookUseCase searchBookUseCase, CoroutineDispatcher ioDispatcher) {
    return new SearchGenreViewModel(repository, searchBookUseCase, ioDispatcher);
  }
}
