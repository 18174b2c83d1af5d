/*
 * Entry point the dependency graph calls to inject fields into a VerifyEmailFragment.
 */
package com.book.obmero.presentation.verifyemail;

public interface VerifyEmailFragment_GeneratedInjector {
  void injectVerifyEmailFragment(VerifyEmailFragment verifyEmailFragment);
}
