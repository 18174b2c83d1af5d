/*
 * Opens a BeanDb from a Context by calling DatabaseModule.INSTANCE.provideBeanDb. Every get
 * fetches the Context and runs the module method again, so any single-instance behaviour must come
 * from the module or from scoping. A null result throws NullPointerException through
 * checkNotNullFromProvides.
 */
package com.book.obmero.di;

import android.content.Context;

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
public final class DatabaseModule_ProvideBeanDbFactory implements Factory<BeanDb> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideBeanDbFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BeanDb get() {
    return provideBeanDb(contextProvider.get());
  }

  public static DatabaseModule_ProvideBeanDbFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideBeanDbFactory(contextProvider);
  }

  public static BeanDb provideBeanDb(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBeanDb(context));
  }
}
