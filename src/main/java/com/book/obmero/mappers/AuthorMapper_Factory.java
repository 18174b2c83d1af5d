/*
 * Builds AuthorMapper around a DateFormatter taken from the stored Provider. get resolves the
 * formatter each time and passes it to newInstance, returning a new mapper per call.
 */
package com.book.obmero.mappers;

import com.book.obmero.util.formatters.DateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthorMapper_Factory implements Factory<AuthorMapper> {
  private final Provider<DateFormatter> formatterProvider;

  public AuthorMapper_Factory(Provider<DateFormatter> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  @Override
  public AuthorMapper get() {
    return newInstance(formatterProvider.get());
  }

  public static AuthorMapper_Factory create(Provider<DateFormatter> formatterProvider) {
    return new AuthorMapper_Factory(formatterProvider);
  }

  /**
   * Builds the mapper directly when a formatter is already at hand, without going through a
   * Provider.
   */
  public static AuthorMapper newInstance(DateFormatter formatter) {
    return new AuthorMapper(formatter);
  }
}
