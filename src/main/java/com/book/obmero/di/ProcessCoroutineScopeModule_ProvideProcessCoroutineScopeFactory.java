/*
 * Supplies the process-wide CoroutineScope for Dagger. Both get() and the static method delegate
 * to the singleton ProcessCoroutineScopeModule. create() returns one shared factory instance.
 */
package com.book.obmero.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class ProcessCoroutineScopeModule_ProvideProcessCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideProcessCoroutineScope();
  }

  public static ProcessCoroutineScopeModule_ProvideProcessCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideProcessCoroutineScope() {
    // checkNotNullFromProvides throws if the module returns null, so no caller ever receives a
    // null scope.
    return Preconditions.checkNotNullFromProvides(ProcessCoroutineScopeModule.INSTANCE.provideProcessCoroutineScope());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised on the first create() call, and the JVM's
     * class-initialisation guarantee keeps this instance single.
     */
    private static final ProcessCoroutineScopeModule_ProvideProcessCoroutineScopeFactory INSTANCE = new ProcessCoroutineScopeModule_ProvideProcessCoroutineScopeFactory();
  }
}
