/*
 * Builds SearchViewModel instances for Dagger from three providers: a book repository, a search
 * use case and a coroutine dispatcher. Each get() call pulls a value from every provider and
 * passes them to newInstance, so whether instances are shared depends on how those providers are
 * scoped.
 */
package com.book.obmero.presentation.search;

import com.book.obmero.book.BookRepository;
import com.book.obmero.domain.book.SearchBookUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<BookRepository> repositoryProvider;

  private final Provider<SearchBookUseCase> searchBookUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SearchViewModel_Factory(Provider<BookRepository> repositoryProvider,
      Provider<SearchBookUseCase> searchBookUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.searchBookUseCaseProvider = searchBookUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SearchViewModel get() {
    // Dependencies are fetched at call time rather than when the factory is built, so the factory
    // can exist before the providers' values do.
    return newInstance(repositoryProvider.get(), searchBookUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<BookRepository> repositoryProvider,
      Provider<SearchBookUseCase> searchBookUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SearchViewModel_Factory(repositoryProvider, searchBookUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies, bypassing the providers.
   */
  public static SearchViewModel newInstance(BookRepository repository,
      SearchBookUseCase searchBookUseCase, CoroutineDispatcher ioDispatcher) {
    return new SearchViewModel(repository, searchBookUseCase, ioDispatcher);
  }
}
