/*
 * Hands Dagger one shared factory whose get builds a new EarnBeansViewModel with its no-argument
 * constructor on every call; the view model takes no injected dependencies.
 */
package com.book.obmero.presentation.earnbeans;

import dagger.internal.Factory;

public final class EarnBeansViewModel_Factory implements Factory<EarnBeansViewModel> {
  @Override
  public EarnBeansViewModel get() {
    return newInstance();
  }

  public static EarnBeansViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EarnBeansViewModel newInstance() {
    return new EarnBeansViewModel();
  }

  private static final class InstanceHolder {
    private static final EarnBeansViewModel_Factory INSTANCE = new EarnBeansViewModel_Factory();
  }
}
