/*
 * Supplies LandingViewModel instances that need no dependencies. get delegates to newInstance, so
 * every call builds a new view model, while create always returns one shared factory.
 */
package com.book.obmero.presentation.onboarding.land;

import dagger.internal.Factory;

public final class LandingViewModel_Factory implements Factory<LandingViewModel> {
  @Override
  public LandingViewModel get() {
    return newInstance();
  }

  public static LandingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LandingViewModel newInstance() {
    return new LandingViewModel();
  }

  /**
   * INSTANCE is built on first access to create, through JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final LandingViewModel_Factory INSTANCE = new LandingViewModel_Factory();
  }
}
