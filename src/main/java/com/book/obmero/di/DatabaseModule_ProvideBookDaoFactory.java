/*
 * Turns a BookDatabase into a BooksDao by calling DatabaseModule.INSTANCE.provideBookDao. On every
 * get the database is fetched from dbProvider and the module method runs again. Whether successive
 * DAOs share one database depends on how that provider is scoped, and a null DAO throws
 * NullPointerException.
 */
package com.book.obmero.di;

import com.com.obmero.database.book.BookDatabase;
import com.com.obmero.database.book.BooksDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideBookDaoFactory implements Factory<BooksDao> {
  private final Provider<BookDatabase> dbProvider;

  public DatabaseModule_ProvideBookDaoFactory(Provider<BookDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BooksDao get() {
    return provideBookDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideBookDaoFactory create(Provider<BookDatabase> dbProvider) {
    return new DatabaseModule_ProvideBookDaoFactory(dbProvider);
  }

  public static BooksDao provideBookDao(BookDatabase db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBookDao(db));
  }
}
