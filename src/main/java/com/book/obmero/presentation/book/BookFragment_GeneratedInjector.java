/*
 * Declares the one hook through which a component injects a BookFragment's members.
 */
package com.book.obmero.presentation.book;

public interface BookFragment_GeneratedInjector {
  void injectBookFragment(BookFragment bookFragment);
}
