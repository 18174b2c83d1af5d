/*
 * Registers UserTypeViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into a map of ViewModel objects keyed by String. KeyModule adds the same fully qualified
 * class name to a set of strings.
 */
package com.book.obmero.presentation.onboarding.usertype;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UserTypeViewModel_HiltModules {
  private UserTypeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the string KeyModule returns are both the class's full name, so moving or
     * renaming the class means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.book.obmero.presentation.onboarding.usertype.UserTypeViewModel")
    public abstract ViewModel binds(UserTypeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.book.obmero.presentation.onboarding.usertype.UserTypeViewModel";
    }
  }
}
