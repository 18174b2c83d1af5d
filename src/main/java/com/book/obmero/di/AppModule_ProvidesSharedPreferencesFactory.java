/*
 * Builds a SharedPreferencesManager from a Context by calling
 * AppModule.INSTANCE.providesSharedPreferences. The Context is fetched from the injected provider
 * on each get, and the module method runs again each time. A null result throws
 * NullPointerException through checkNotNullFromProvides.
 */
package com.book.obmero.di;

import android.content.Context;

import com.book.obmero.util.preferences.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferencesManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidesSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    return providesSharedPreferences(contextProvider.get());
  }

  public static AppModule_ProvidesSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    // This factory holds a provider, so unlike the stateless ones, create returns a new factory on
    // every call.
    return new AppModule_ProvidesSharedPreferencesFactory(contextProvider);
  }

  public static SharedPreferencesManager providesSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesSharedPreferences(context));
  }
}
