package com.book.obmero.readium.reader;

/**
 * Declares the one method through which a ReaderActivity receives its injected members.
 */
public interface ReaderActivity_GeneratedInjector {
  void injectReaderActivity(ReaderActivity readerActivity);
}
