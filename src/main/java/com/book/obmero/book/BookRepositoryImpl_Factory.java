/*
 * Supplies BookRepositoryImpl instances from five providers: a BookMapper, an IO
 * CoroutineDispatcher, the BooksDao, a ParseErrorHandler and a CurrentUserHandler. The constructor
 * only stores the providers. get resolves each of them on every call and passes the results to
 * newInstance, which calls the repository constructor.
 */
package com.book.obmero.book;

import com.book.obmero.mappers.BookMapper;
import com.book.obmero.util.parse.CurrentUserHandler;
import com.book.obmero.util.parse.ParseErrorHandler;
import com.com.obmero.database.book.BooksDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BookRepositoryImpl_Factory implements Factory<BookRepositoryImpl> {
  private final Provider<BookMapper> bookMapperProvider;

  /**
   * The provider is typed only as CoroutineDispatcher here; which dispatcher arrives is decided by
   * the binding that supplies this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<BooksDao> daoProvider;

  private final Provider<ParseErrorHandler> errorHandlerProvider;

  private final Provider<CurrentUserHandler> currentUserHandlerProvider;

  public BookRepositoryImpl_Factory(Provider<BookMapper> bookMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<BooksDao> daoProvider,
      Provider<ParseErrorHandler> errorHandlerProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider) {
    this.bookMapperProvider = bookMapperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.daoProvider = daoProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.currentUserHandlerProvider = currentUserHandlerProvider;
  }

  @Override
  public BookRepositoryImpl get() {
    // The arguments follow BookRepositoryImpl's constructor order, with the dispatcher second, and
    // each call returns a new repository.
    return newInstance(bookMapperProvider.get(), ioDispatcherProvider.get(), daoProvider.get(), errorHandlerProvider.get(), currentUserHandlerProvider.get());
  }

  public static BookRepositoryImpl_Factory create(Provider<BookMapper> bookMapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<BooksDao> daoProvider,
      Provider<ParseErrorHandler> errorHandlerProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider) {
    return new BookRepositoryImpl_Factory(bookMapperProvider, ioDispatcherProvider, daoProvider, errorHandlerProvider, currentUserHandlerProvider);
  }

  public static BookRepositoryImpl newInstance(BookMapper bookMapper,
      CoroutineDispatcher ioDispatcher, BooksDao dao, ParseErrorHandler errorHandler,
      CurrentUserHandler currentUserHandler) {
    return new BookRepositoryImpl(bookMapper, ioDispatcher, dao, errorHandler, currentUserHandler);
  }
}
