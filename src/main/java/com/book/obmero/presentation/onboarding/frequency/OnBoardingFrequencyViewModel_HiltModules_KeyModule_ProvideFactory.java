/*
 * Wraps KeyModule.provide() as a Dagger Factory of the OnBoardingFrequencyViewModel key string.
 * get() and the static provide() both return that string after
 * Preconditions.checkNotNullFromProvides, which throws if the module method returns null. create()
 * returns one shared instance kept in a nested holder class.
 */
package com.book.obmero.presentation.onboarding.frequency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnBoardingFrequencyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnBoardingFrequencyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnBoardingFrequencyViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this nested class only when create() first reads INSTANCE, so the single
   * instance is built lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final OnBoardingFrequencyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnBoardingFrequencyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
