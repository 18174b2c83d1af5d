/*
 * Declares the method Hilt calls to inject OnBoardingFrequencyFragment's dependencies.
 */
package com.book.obmero.presentation.onboarding.frequency;

public interface OnBoardingFrequencyFragment_GeneratedInjector {
  void injectOnBoardingFrequencyFragment(OnBoardingFrequencyFragment onBoardingFrequencyFragment);
}
