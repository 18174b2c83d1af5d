/*
 * Exposes the UserTypeViewModel key string as a Dagger Factory. Both get and provide call
 * KeyModule.provide, and checkNotNullFromProvides throws if that call returns null. create always
 * returns one shared instance.
 */
package com.book.obmero.presentation.onboarding.usertype;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserTypeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserTypeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on first access, so INSTANCE is built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final UserTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserTypeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
