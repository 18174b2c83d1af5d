/*
 * Builds EditBookRepositoryImpl from a BooksDao and a BookMapper, each drawn from its own
 * Provider. The constructor only stores the providers; get pulls both and hands them to
 * newInstance, so each get yields a new repository.
 */
package com.book.obmero.editbook;

import com.book.obmero.mappers.BookMapper;
import com.com.obmero.database.book.BooksDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditBookRepositoryImpl_Factory implements Factory<EditBookRepositoryImpl> {
  private final Provider<BooksDao> booksDaoProvider;

  private final Provider<BookMapper> bookMapperProvider;

  public EditBookRepositoryImpl_Factory(Provider<BooksDao> booksDaoProvider,
      Provider<BookMapper> bookMapperProvider) {
    this.booksDaoProvider = booksDaoProvider;
    this.bookMapperProvider = bookMapperProvider;
  }

  @Override
  public EditBookRepositoryImpl get() {
    // The providers are asked in constructor parameter order, DAO first and then mapper, on every
    // call, and nothing is cached here.
    return newInstance(booksDaoProvider.get(), bookMapperProvider.get());
  }

  public static EditBookRepositoryImpl_Factory create(Provider<BooksDao> booksDaoProvider,
      Provider<BookMapper> bookMapperProvider) {
    return new EditBookRepositoryImpl_Factory(booksDaoProvider, bookMapperProvider);
  }

  public static EditBookRepositoryImpl newInstance(BooksDao booksDao, BookMapper bookMapper) {
    return new EditBookRepositoryImpl(booksDao, bookMapper);
  }
}
