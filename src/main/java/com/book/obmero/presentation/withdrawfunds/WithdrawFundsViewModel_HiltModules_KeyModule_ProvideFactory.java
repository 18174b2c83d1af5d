/*
 * Supplies the WithdrawFundsViewModel key string as a Dagger Factory by delegating to
 * KeyModule.provide. One stateless factory instance is shared.
 */
package com.book.obmero.presentation.withdrawfunds;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WithdrawFundsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WithdrawFundsViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // The nested holder class gives one shared instance, created on first use, with no locking
    // needed because the factory has no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so a null string never enters the key set.
    return Preconditions.checkNotNullFromProvides(WithdrawFundsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WithdrawFundsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WithdrawFundsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
