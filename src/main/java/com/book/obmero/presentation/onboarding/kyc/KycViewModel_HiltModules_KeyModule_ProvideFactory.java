/*
 * Exposes KeyModule's key string as a Factory. get and provide both return that string after
 * checkNotNullFromProvides, which throws if the module returns null. create always hands back one
 * shared instance.
 */
package com.book.obmero.presentation.onboarding.kyc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KycViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static KycViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(KycViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared instance is built lazily on the first create call.
   */
  private static final class InstanceHolder {
    private static final KycViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new KycViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
