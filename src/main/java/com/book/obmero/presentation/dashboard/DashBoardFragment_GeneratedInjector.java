/*
 * Declares the hook through which a component fills a DashBoardFragment's injected fields.
 */
package com.book.obmero.presentation.dashboard;

public interface DashBoardFragment_GeneratedInjector {
  void injectDashBoardFragment(DashBoardFragment dashBoardFragment);
}
