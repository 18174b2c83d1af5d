/*
 * Registers CommentBookViewModel with Dagger multibindings in two halves. KeyModule adds the
 * class's full name to a set of strings, and BindsModule maps that same string to the view model,
 * typed as ViewModel. Both string literals must stay identical, or a key found in the set will not
 * resolve to an entry in the map.
 */
package com.book.obmero.readium.epub.commentbook;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommentBookViewModel_HiltModules {
  private CommentBookViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.book.obmero.readium.epub.commentbook.CommentBookViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.book.obmero.readium.epub.commentbook.CommentBookViewModel")
    public abstract ViewModel binds(CommentBookViewModel input);
  }
}
