/*
 * Declares the method a component implements to inject UserTypeFragment's dependencies.
 */
package com.book.obmero.presentation.onboarding.usertype;

public interface UserTypeFragment_GeneratedInjector {
  void injectUserTypeFragment(UserTypeFragment fragment);
}
