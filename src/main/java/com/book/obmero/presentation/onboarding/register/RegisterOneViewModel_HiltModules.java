/*
 * Registers RegisterOneViewModel with Dagger through two modules. BindsModule puts it into a map
 * of ViewModel bindings under its fully qualified class name, and KeyModule adds the same name to
 * a set of keys. The strings are identical, so a key taken from the set resolves to its map entry.
 */
package com.book.obmero.presentation.onboarding.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterOneViewModel_HiltModules {
  /**
   * The private constructor means this class serves only as a holder for the two nested modules.
   */
  private RegisterOneViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.book.obmero.presentation.onboarding.register.RegisterOneViewModel")
    public abstract ViewModel binds(RegisterOneViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.book.obmero.presentation.onboarding.register.RegisterOneViewModel";
    }
  }
}
