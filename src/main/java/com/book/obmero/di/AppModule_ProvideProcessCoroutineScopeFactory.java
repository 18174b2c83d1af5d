/*
 * Supplies a CoroutineScope to the dependency graph by delegating to
 * AppModule.INSTANCE.provideProcessCoroutineScope. Each get calls the module method again, and
 * checkNotNullFromProvides throws NullPointerException if it returns null.
 */
package com.book.obmero.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideProcessCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideProcessCoroutineScope();
  }

  public static AppModule_ProvideProcessCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideProcessCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProcessCoroutineScope());
  }

  // The JVM loads this holder class only on first use of create, so the one stateless instance is
  // built once, lazily.
  private static final class InstanceHolder {
    private static final AppModule_ProvideProcessCoroutineScopeFactory INSTANCE = new AppModule_ProvideProcessCoroutineScopeFactory();
  }
}
