/*
 * Declares the method through which the dependency graph injects a YourProfileFragment's members.
 */
package com.book.obmero.presentation.yourprofile;

public interface YourProfileFragment_GeneratedInjector {
  void injectYourProfileFragment(YourProfileFragment yourProfileFragment);
}
