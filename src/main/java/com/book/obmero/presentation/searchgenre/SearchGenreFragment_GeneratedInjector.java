/*
 * Entry point the dependency graph calls to inject fields into a SearchGenreFragment.
 */
package com.book.obmero.presentation.searchgenre;

public interface SearchGenreFragment_GeneratedInjector {
  void injectSearchGenreFragment(SearchGenreFragment searchGenreFragment);
}
