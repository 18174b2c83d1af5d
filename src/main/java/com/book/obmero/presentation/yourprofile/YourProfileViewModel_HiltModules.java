/*
 * Hooks YourProfileViewModel into Hilt's view-model lookup through two modules. BindsModule puts
 * the view model into a ViewModel map under its fully qualified class name, and KeyModule
 * contributes that same name to a set of strings.
 */
package com.book.obmero.presentation.yourprofile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class YourProfileViewModel_HiltModules {
  private YourProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.book.obmero.presentation.yourprofile.YourProfileViewModel")
    public abstract ViewModel binds(YourProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the StringKey in BindsModule character for character, so the set and the map name
      // the class the same way.
      return "com.book.obmero.presentation.yourprofile.YourProfileViewModel";
    }
  }
}
