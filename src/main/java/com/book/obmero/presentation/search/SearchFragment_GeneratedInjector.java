/*
 * Entry point the dependency graph calls to inject fields into a SearchFragment.
 */
package com.book.obmero.presentation.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
