/*
 * Turns KeyModule.provide() into a Dagger Factory of the OnBoardingGenresViewModel key string.
 * Both get() and the static provide() return it after Preconditions.checkNotNullFromProvides
 * rejects a null, and create() always hands back one shared holder instance.
 */
package com.book.obmero.presentation.onboarding.genres;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnBoardingGenresViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnBoardingGenresViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnBoardingGenresViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loaded by the JVM only on the first create() call, so INSTANCE is built once, lazily.
   */
  private static final class InstanceHolder {
    private static final OnBoardingGenresViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnBoardingGenresViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
