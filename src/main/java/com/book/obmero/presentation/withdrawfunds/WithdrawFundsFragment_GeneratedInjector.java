/*
 * Declares the method through which the dependency graph fills a WithdrawFundsFragment's injected
 * members.
 */
package com.book.obmero.presentation.withdrawfunds;

public interface WithdrawFundsFragment_GeneratedInjector {
  void injectWithdrawFundsFragment(WithdrawFundsFragment withdrawFundsFragment);
}
