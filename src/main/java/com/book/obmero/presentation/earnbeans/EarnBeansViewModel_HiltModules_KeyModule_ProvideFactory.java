/*
 * Exposes KeyModule's provide as a Dagger factory through one shared instance; each get returns
 * the same fully qualified class name.
 */
package com.book.obmero.presentation.earnbeans;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EarnBeansViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EarnBeansViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide ever returns null, because a @Provides method here may not yield null.
    return Preconditions.checkNotNullFromProvides(EarnBeansViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EarnBeansViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EarnBeansViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
