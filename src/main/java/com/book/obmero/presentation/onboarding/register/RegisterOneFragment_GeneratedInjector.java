/*
 * Declares one method through which a Dagger component injects a RegisterOneFragment instance.
 */
package com.book.obmero.presentation.onboarding.register;

public interface RegisterOneFragment_GeneratedInjector {
  void injectRegisterOneFragment(RegisterOneFragment registerOneFragment);
}
