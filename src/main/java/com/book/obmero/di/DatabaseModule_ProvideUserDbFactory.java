/*
 * Opens a UserDb from a Context by calling DatabaseModule.INSTANCE.provideUserDb. Every get
 * fetches the Context and runs the module method again, so any single-instance behaviour must come
 * from the module or from scoping. A null result throws NullPointerException through
 * checkNotNullFromProvides.
 */
package com.book.obmero.di;

import android.content.Context;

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
public final class DatabaseModule_ProvideUserDbFactory implements Factory<UserDb> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideUserDbFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDb get() {
    return provideUserDb(contextProvider.get());
  }

  public static DatabaseModule_ProvideUserDbFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideUserDbFactory(contextProvider);
  }

  public static UserDb provideUserDb(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserDb(context));
  }
}
