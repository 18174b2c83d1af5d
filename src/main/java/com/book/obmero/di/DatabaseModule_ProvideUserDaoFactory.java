/*
 * Dagger factory for UserDao. Each get takes a UserDb from the held provider and passes it to
 * DatabaseModule.provideUserDao, rejecting a null result. Because each factory holds its own
 * provider, create builds a new factory on every call instead of sharing one.
 */
package com.book.obmero.di;

import com.com.obmero.database.user.UserDao;
import com.com.obmero.database.user.UserDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final Provider<UserDb> dbProvider;

  public DatabaseModule_ProvideUserDaoFactory(Provider<UserDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UserDao get() {
    // The database provider is asked again on every get; whether it returns the same UserDb each
    // time depends on how that provider is scoped.
    return provideUserDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideUserDaoFactory create(Provider<UserDb> dbProvider) {
    return new DatabaseModule_ProvideUserDaoFactory(dbProvider);
  }

  public static UserDao provideUserDao(UserDb db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserDao(db));
  }
}
