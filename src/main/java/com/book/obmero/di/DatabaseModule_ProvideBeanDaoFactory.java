/*
 * Turns a BeanDb into a BeanDao by calling DatabaseModule.INSTANCE.provideBeanDao. On every get
 * the database is fetched from dbProvider and the module method runs again. Whether successive
 * DAOs share one database depends on how that provider is scoped, and a null DAO throws
 * NullPointerException.
 */
package com.book.obmero.di;

import com.com.obmero.database.beans.BeanDao;
import com.com.obmero.database.beans.BeanDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideBeanDaoFactory implements Factory<BeanDao> {
  private final Provider<BeanDb> dbProvider;

  public DatabaseModule_ProvideBeanDaoFactory(Provider<BeanDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BeanDao get() {
    return provideBeanDao(dbProvider.get());
  }

  public static DatabaseModule_ProvideBeanDaoFactory create(Provider<BeanDb> dbProvider) {
    return new DatabaseModule_ProvideBeanDaoFactory(dbProvider);
  }

  public static BeanDao provideBeanDao(BeanDb db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBeanDao(db));
  }
}
