/*
 * Registers SearchGenreViewModel with Hilt's ViewModel support. BindsModule maps the view model,
 * typed as ViewModel, under its fully qualified class name, and KeyModule adds that identical name
 * to a set of keys. The two strings must stay equal so key and binding match.
 */
package com.book.obmero.presentation.searchgenre;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SearchGenreViewModel_HiltModules {
  private SearchGenreViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.book.obmero.presentation.searchgenre.SearchGenreViewModel")
    public abstract ViewModel binds(SearchGenreViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.book.obmero.presentation.searchgenre.SearchGenreViewModel";
    }
  }
}
