/*
 * Declares the method a component implements to inject ProfileFragment's dependencies.
 */
package com.book.obmero.presentation.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment fragment);
}
