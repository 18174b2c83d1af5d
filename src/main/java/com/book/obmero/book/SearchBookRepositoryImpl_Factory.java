/*
 * Supplies SearchBookRepositoryImpl instances from six providers. These cover the same mapper,
 * DAO, ParseErrorHandler, CurrentUserHandler and dispatcher kinds as BookRepositoryImpl_Factory,
 * plus a SharedPreferencesManager. The constructor and create only keep the providers; get
 * resolves all six on each call and passes them to newInstance.
 */
package com.book.obmero.book;

import com.book.obmero.mappers.BookMapper;
import com.book.obmero.util.parse.CurrentUserHandler;
import com.book.obmero.util.parse.ParseErrorHandler;
import com.book.obmero.util.preferences.SharedPreferencesManager;
import com.com.obmero.database.book.BooksDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchBookRepositoryImpl_Factory implements Factory<SearchBookRepositoryImpl> {
  private final Provider<BookMapper> bookMapperProvider;

  private final Provider<BooksDao> daoProvider;

  private final Provider<ParseErrorHandler> errorHandlerProvider;

  private final Provider<CurrentUserHandler> currentUserHandlerProvider;

  private final Provider<SharedPreferencesManager> sharedPrefsProvider;

  /**
   * The dispatcher comes last in this class's parameter lists, unlike BookRepositoryImpl_Factory
   * where it is second, so arguments cannot be copied between the two factories in the same order.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SearchBookRepositoryImpl_Factory(Provider<BookMapper> bookMapperProvider,
      Provider<BooksDao> daoProvider, Provider<ParseErrorHandler> errorHandlerProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider,
      Provider<SharedPreferencesManager> sharedPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.bookMapperProvider = bookMapperProvider;
    this.daoProvider = daoProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.currentUserHandlerProvider = currentUserHandlerProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SearchBookRepositoryImpl get() {
    // Each call resolves every provider again and yields a new SearchBookRepositoryImpl. Whether
    // the DAO or preferences manager are shared across repositories depends on how those providers
    // are bound.
    return newInstance(bookMapperProvider.get(), daoProvider.get(), errorHandlerProvider.get(), currentUserHandlerProvider.get(), sharedPrefsProvider.get(), ioDispatcherProvider.get());
  }

  public static SearchBookRepositoryImpl_Factory create(Provider<BookMapper> bookMapperProvider,
      Provider<BooksDao> daoProvider, Provider<ParseErrorHandler> errorHandlerProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider,
      Provider<SharedPreferencesManager> sharedPrefsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SearchBookRepositoryImpl_Factory(bookMapperProvider, daoProvider, errorHandlerProvider, currentUserHandlerProvider, sharedPrefsProvider, ioDispatcherProvider);
  }

  public static SearchBookRepositoryImpl newInstance(BookMapper bookMapper, BooksDao dao,
      ParseErrorHandler errorHandler, CurrentUserHandler currentUserHandler,
      SharedPreferencesManager sharedPrefs, CoroutineDispatcher ioDispatcher) {
    // The arguments go positionally to SearchBookRepositoryImpl's constructor, so the order here
    // must track that constructor.
    return new SearchBookRepositoryImpl(bookMapper, dao, errorHandler, currentUserHandler, sharedPrefs, ioDispatcher);
  }
}
