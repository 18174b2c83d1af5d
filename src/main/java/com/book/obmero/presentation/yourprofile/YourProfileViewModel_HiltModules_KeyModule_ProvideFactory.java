/*
 * Wraps KeyModule.provide as a Factory<String> for the YourProfileViewModel key. create() returns
 * one shared, stateless instance.
 */
package com.book.obmero.presentation.yourprofile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YourProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static YourProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The instance lives in a nested holder class, so it is built the first time create() runs,
    // and class initialization ensures only one is made.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, which keeps a null key
    // out of the set.
    return Preconditions.checkNotNullFromProvides(YourProfileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final YourProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YourProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
