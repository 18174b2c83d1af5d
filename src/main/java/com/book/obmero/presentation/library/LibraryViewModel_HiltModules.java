/*
 * Registers LibraryViewModel in two ways that share one key. BindsModule puts the view model into
 * a string-keyed map of ViewModel bindings, and KeyModule adds the same fully qualified name to a
 * set of strings.
 */
package com.book.obmero.presentation.library;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt registration helpers for {@code LibraryViewModel}.
 */
public final class LibraryViewModel_HiltModules {
  private LibraryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay identical to the string KeyModule returns, or the two registrations
     * disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.book.obmero.presentation.library.LibraryViewModel")
    public abstract ViewModel binds(LibraryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.book.obmero.presentation.library.LibraryViewModel";
    }
  }
}
