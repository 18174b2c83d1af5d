package com.book.obmero.presentation.editbook;

/**
 * Hilt injector for {@code EditBookFragment}.
 */
public interface EditBookFragment_GeneratedInjector {
  void injectEditBookFragment(EditBookFragment editBookFragment);
}
