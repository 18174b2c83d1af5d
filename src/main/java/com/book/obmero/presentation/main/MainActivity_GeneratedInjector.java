/*
 * Interface with one method that accepts a MainActivity to inject.
 */
package com.book.obmero.presentation.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
