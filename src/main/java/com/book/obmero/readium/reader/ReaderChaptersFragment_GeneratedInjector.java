package com.book.obmero.readium.reader;

/**
 * Declares the one method through which a ReaderChaptersFragment receives its injected members.
 */
public interface ReaderChaptersFragment_GeneratedInjector {
  void injectReaderChaptersFragment(ReaderChaptersFragment readerChaptersFragment);
}
