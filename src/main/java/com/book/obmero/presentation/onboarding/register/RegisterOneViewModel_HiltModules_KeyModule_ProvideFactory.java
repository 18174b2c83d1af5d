/*
 * Exposes RegisterOneViewModel's key string from KeyModule as a Factory. get and provide both
 * return it after checkNotNullFromProvides, which throws if the module returns null. create always
 * hands back a single shared factory instance.
 */
package com.book.obmero.presentation.onboarding.register;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterOneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RegisterOneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RegisterOneViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared instance is built lazily on the first create call.
   */
  private static final class InstanceHolder {
    private static final RegisterOneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RegisterOneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
