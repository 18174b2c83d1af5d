/*
 * Opens a BookDatabase from a Context by calling DatabaseModule.INSTANCE.provideBookDb. Every get
 * fetches the Context and runs the module method again, so any single-instance behaviour must come
 * from the module or from scoping. A null result throws NullPointerException through
 * checkNotNullFromProvides.
 */
package com.book.obmero.di;

import android.content.Context;

import com.com.obmero.database.book.BookDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideBookDbFactory implements Factory<BookDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideBookDbFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BookDatabase get() {
    return provideBookDb(contextProvider.get());
  }

  public static DatabaseModule_ProvideBookDbFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideBookDbFactory(contextProvider);
  }

  public static BookDatabase provideBookDb(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBookDb(context));
  }
}
