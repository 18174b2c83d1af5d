/*
 * Declares the method a component implements to inject EditUserProfileFragment's dependencies.
 */
package com.book.obmero.presentation.profile;

public interface EditUserProfileFragment_GeneratedInjector {
  void injectEditUserProfileFragment(EditUserProfileFragment fragment);
}
