/*
 * Declares the method a component implements to inject OriginFragment's dependencies.
 */
package com.book.obmero.presentation.origin;

public interface OriginFragment_GeneratedInjector {
  void injectOriginFragment(OriginFragment fragment);
}
