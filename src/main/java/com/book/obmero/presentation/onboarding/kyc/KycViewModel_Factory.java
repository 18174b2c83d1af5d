/*
 * Supplies KycViewModel instances that need no dependencies. get delegates to newInstance, so each
 * call builds a fresh view model, while create always returns the same shared factory.
 */
package com.book.obmero.presentation.onboarding.kyc;

import dagger.internal.Factory;

public final class KycViewModel_Factory implements Factory<KycViewModel> {
  @Override
  public KycViewModel get() {
    return newInstance();
  }

  public static KycViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KycViewModel newInstance() {
    return new KycViewModel();
  }

  /**
   * INSTANCE is built on first access to create, through JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final KycViewModel_Factory INSTANCE = new KycViewModel_Factory();
  }
}
