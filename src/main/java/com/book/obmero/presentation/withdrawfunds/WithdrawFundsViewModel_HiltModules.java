/*
 * Registers WithdrawFundsViewModel with Hilt's view-model lookup. BindsModule binds the class into
 * a map of ViewModel keyed by its fully qualified name, and KeyModule adds that same name to a set
 * of strings.
 */
package com.book.obmero.presentation.withdrawfunds;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WithdrawFundsViewModel_HiltModules {
  private WithdrawFundsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same class-name string that KeyModule contributes to the set.
     */
    @Binds
    @IntoMap
    @StringKey("com.book.obmero.presentation.withdrawfunds.WithdrawFundsViewModel")
    public abstract ViewModel binds(WithdrawFundsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.book.obmero.presentation.withdrawfunds.WithdrawFundsViewModel";
    }
  }
}
