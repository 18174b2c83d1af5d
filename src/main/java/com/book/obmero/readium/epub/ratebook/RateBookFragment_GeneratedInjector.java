/*
 * Declares the one method through which a RateBookFragment receives its injected members.
 */
package com.book.obmero.readium.epub.ratebook;

public interface RateBookFragment_GeneratedInjector {
  void injectRateBookFragment(RateBookFragment rateBookFragment);
}
