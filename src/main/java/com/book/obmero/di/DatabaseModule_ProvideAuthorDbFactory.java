/*
 * Opens an AuthorDb from a Context by calling DatabaseModule.INSTANCE.provideAuthorDb. Every get
 * fetches the Context and runs the module method again, so any single-instance behaviour must come
 * from the module or from scoping. A null result throws NullPointerException through
 * checkNotNullFromProvides.
 */
package com.book.obmero.di;

import android.content.Context;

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
public final class DatabaseModule_ProvideAuthorDbFactory implements Factory<AuthorDb> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideAuthorDbFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthorDb get() {
    return provideAuthorDb(contextProvider.get());
  }

  public static DatabaseModule_ProvideAuthorDbFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideAuthorDbFactory(contextProvider);
  }

  public static AuthorDb provideAuthorDb(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAuthorDb(context));
  }
}
