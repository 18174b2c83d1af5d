/*
 * Registers EditUserProfileViewModel with Hilt through two Dagger modules. BindsModule puts the
 * view model into a ViewModel map keyed by String. KeyModule adds the same fully qualified class
 * name to a set of strings.
 */
package com.book.obmero.presentation.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditUserProfileViewModel_HiltModules {
  private EditUserProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key is the class's full name and must stay identical to the string KeyModule returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.book.obmero.presentation.profile.EditUserProfileViewModel")
    public abstract ViewModel binds(EditUserProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.book.obmero.presentation.profile.EditUserProfileViewModel";
    }
  }
}
