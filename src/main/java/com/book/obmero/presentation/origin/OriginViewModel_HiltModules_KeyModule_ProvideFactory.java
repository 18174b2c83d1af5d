/*
 * Exposes the OriginViewModel key string as a Dagger Factory. get and provide pass
 * KeyModule.provide through a check that throws if it returns null. create always returns the
 * lazily built singleton from InstanceHolder.
 */
package com.book.obmero.presentation.origin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OriginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OriginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OriginViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OriginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OriginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
