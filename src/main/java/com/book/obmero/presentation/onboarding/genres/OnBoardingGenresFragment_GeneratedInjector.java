/*
 * Declares the method Hilt calls to inject OnBoardingGenresFragment's dependencies.
 */
package com.book.obmero.presentation.onboarding.genres;

public interface OnBoardingGenresFragment_GeneratedInjector {
  void injectOnBoardingGenresFragment(OnBoardingGenresFragment onBoardingGenresFragment);
}
