/*
 * Registers RateBookViewModel with Dagger multibindings. KeyModule adds the class's full name to a
 * string set, and BindsModule binds the view model as a ViewModel into a map under the same
 * string. The two literals must match, or a key present in the set will have no map entry.
 */
package com.book.obmero.readium.epub.ratebook;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RateBookViewModel_HiltModules {
  private RateBookViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.book.obmero.readium.epub.ratebook.RateBookViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.book.obmero.readium.epub.ratebook.RateBookViewModel")
    public abstract ViewModel binds(RateBookViewModel input);
  }
}
