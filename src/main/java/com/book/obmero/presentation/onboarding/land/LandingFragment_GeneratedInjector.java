/*
 * Declares one method through which a Dagger component injects a LandingFragment instance.
 */
package com.book.obmero.presentation.onboarding.land;

public interface LandingFragment_GeneratedInjector {
  void injectLandingFragment(LandingFragment landingFragment);
}
