/*
 * Registers OnBoardingFrequencyViewModel with Hilt in two Dagger modules. BindsModule binds the
 * instance into a multibound ViewModel map keyed by the class name, while KeyModule contributes
 * the same class name to a multibound string set.
 */
package com.book.obmero.presentation.onboarding.frequency;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnBoardingFrequencyViewModel_HiltModules {
  private OnBoardingFrequencyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.book.obmero.presentation.onboarding.frequency.OnBoardingFrequencyViewModel")
    public abstract ViewModel binds(OnBoardingFrequencyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey value above character for character, since both entries are
      // meant to name the same ViewModel class.
      return "com.book.obmero.presentation.onboarding.frequency.OnBoardingFrequencyViewModel";
    }
  }
}
