/*
 * Exposes LandingViewModel's key string from KeyModule as a Factory. get and provide both return
 * the string after checkNotNullFromProvides, which throws if the module yields null. create always
 * returns one shared factory instance.
 */
package com.book.obmero.presentation.onboarding.land;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LandingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LandingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LandingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared instance is built lazily on the first create call.
   */
  private static final class InstanceHolder {
    private static final LandingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LandingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
