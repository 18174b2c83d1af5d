/*
 * Supplies the default CoroutineDispatcher by delegating to
 * AppModule.INSTANCE.providesDefaultDispatcher on every get. A null from the module becomes a
 * NullPointerException through checkNotNullFromProvides.
 */
package com.book.obmero.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher();
  }

  public static AppModule_ProvidesDefaultDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesDefaultDispatcher() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesDefaultDispatcher());
  }

  // Loaded on first use of create, so every caller receives the same stateless factory instance.
  private static final class InstanceHolder {
    private static final AppModule_ProvidesDefaultDispatcherFactory INSTANCE = new AppModule_ProvidesDefaultDispatcherFactory();
  }
}
