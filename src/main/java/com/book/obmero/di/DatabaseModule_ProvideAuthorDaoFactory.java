/*
 * Turns an AuthorDb into an AuthorDao by calling DatabaseModule.INSTANCE.provideAuthorDao. On
 * every get the database is fetched from dbProvider and the module method runs again. Whether
 * successive DAOs share one database depends on how that provider is scoped, and a null DAO throws
 * NullPointerException.
 */
package com.book.obmero.di;

import com.com.obmero.database.author.AuthorDao;
import com.com.obmero.database.author.AuthorDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideAuthorDaoFactory implements Factory<AuthorDao> {
  private final Provider<AuthorDb> dbProvider;

  public DatabaseModule_ProvideAuthorDaoFactory(Provider<AuthorDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AuthorDao get() {
    return provideAuthorDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideAuthorDaoFactory create(Provider<AuthorDb> dbProvider) {
    return new DatabaseModule_ProvideAuthorDaoFactory(dbProvider);
  }

  public static AuthorDao provideAuthorDao(AuthorDb db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAuthorDao(db));
  }
}
