/*
 * Registers OnBoardingGenresViewModel with Hilt in two Dagger modules. BindsModule places the
 * instance into a multibound ViewModel map under its fully qualified class name, and KeyModule
 * adds the identical name to a multibound set of strings.
 */
package com.book.obmero.presentation.onboarding.genres;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OnBoardingGenresViewModel_HiltModules {
  private OnBoardingGenresViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.book.obmero.presentation.onboarding.genres.OnBoardingGenresViewModel")
    public abstract ViewModel binds(OnBoardingGenresViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey value above, so the set entry and the map entry
      // refer to the same ViewModel.
      return "com.book.obmero.presentation.onboarding.genres.OnBoardingGenresViewModel";
    }
  }
}
