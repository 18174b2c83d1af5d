/*
 * Interface with one method that accepts a LoginFragment to inject.
 */
package com.book.obmero.presentation.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
