/*
 * Registers BookViewModel with Hilt's view model lookup through two modules. KeyModule contributes
 * the class name to a set of strings, and BindsModule puts the BookViewModel instance, typed as
 * ViewModel, into a map under the same name.
 */
package com.book.obmero.presentation.book;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookViewModel_HiltModules {
  private BookViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string is identical to the StringKey on binds, so the set entry and the map entry
      // name the same view model.
      return "com.book.obmero.presentation.book.BookViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.book.obmero.presentation.book.BookViewModel")
    public abstract ViewModel binds(BookViewModel vm);
  }
}
