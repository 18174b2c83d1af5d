/*
 * Exposes the EditUserProfileViewModel key string as a Dagger Factory. get and provide both return
 * KeyModule.provide after a check that throws if it is null. create always returns the one
 * instance held lazily in InstanceHolder.
 */
package com.book.obmero.presentation.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditUserProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditUserProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditUserProfileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EditUserProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditUserProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
