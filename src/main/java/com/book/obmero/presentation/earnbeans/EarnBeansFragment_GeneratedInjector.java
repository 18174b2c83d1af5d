/*
 * Declares the hook through which a component fills an EarnBeansFragment's injected fields.
 */
package com.book.obmero.presentation.earnbeans;

public interface EarnBeansFragment_GeneratedInjector {
  void injectEarnBeansFragment(EarnBeansFragment earnBeansFragment);
}
