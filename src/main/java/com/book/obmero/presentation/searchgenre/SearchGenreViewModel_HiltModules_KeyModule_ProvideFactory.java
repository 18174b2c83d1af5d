/*
 * Supplies the SearchGenreViewModel key string as a Dagger Factory. get() goes through provide(),
 * which rejects a null result from KeyModule. create() returns one shared instance, since the
 * factory holds no state.
 */
package com.book.obmero.presentation.searchgenre;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchGenreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SearchGenreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchGenreViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building INSTANCE until create() first runs; JVM class initialization makes
   * this happen once.
   */
  private static final class InstanceHolder {
    private static final SearchGenreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchGenreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
