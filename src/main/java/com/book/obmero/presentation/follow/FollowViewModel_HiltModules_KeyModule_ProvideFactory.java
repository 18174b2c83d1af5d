/*
 * Supplies the follow view model key string as a Factory, sharing one lazily created instance held
 * by InstanceHolder.
 */
package com.book.obmero.presentation.follow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FollowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides rejects a null from the module method; the literal returned there
    // is never null, so this check always passes.
    return Preconditions.checkNotNullFromProvides(FollowViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FollowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FollowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
