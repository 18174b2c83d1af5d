package com.book.obmero.presentation.library;

/**
 * Hilt injector for {@code LibraryFragment}.
 */
public interface LibraryFragment_GeneratedInjector {
  void injectLibraryFragment(LibraryFragment libraryFragment);
}
