/*
 * Supplies the main CoroutineDispatcher by delegating to AppModule.INSTANCE.providesMainDispatcher
 * on every get. A null from the module becomes a NullPointerException through
 * checkNotNullFromProvides.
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
public final class AppModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher();
  }

  public static AppModule_ProvidesMainDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesMainDispatcher() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesMainDispatcher());
  }

  // Loaded on first use of create, so every caller receives the same stateless factory instance.
  private static final class InstanceHolder {
    private static final AppModule_ProvidesMainDispatcherFactory INSTANCE = new AppModule_ProvidesMainDispatcherFactory();
  }
}
