package com.book.obmero.readium.reader;

/**
 * Declares the one method through which an EpubReaderFragment receives its injected members.
 */
public interface EpubReaderFragment_GeneratedInjector {
  void injectEpubReaderFragment(EpubReaderFragment epubReaderFragment);
}
