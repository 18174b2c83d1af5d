/*
 * Registers EarnBeansViewModel for Hilt's view-model lookup in two parts. BindsModule puts the
 * instance into a map under its fully qualified class name, and KeyModule adds that same name to a
 * set of keys.
 */
package com.book.obmero.presentation.earnbeans;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EarnBeansViewModel_HiltModules {
  private EarnBeansViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.book.obmero.presentation.earnbeans.EarnBeansViewModel")
    public abstract ViewModel binds(EarnBeansViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey above character for character, or the key set and the map would
      // disagree.
      return "com.book.obmero.presentation.earnbeans.EarnBeansViewModel";
    }
  }
}
