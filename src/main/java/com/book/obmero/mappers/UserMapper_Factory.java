/*
 * Builds UserMapper with a DateFormatter from the stored Provider; get resolves it and calls
 * newInstance, returning a new mapper per call.
 */
package com.book.obmero.mappers;

import com.book.obmero.util.formatters.DateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserMapper_Factory implements Factory<UserMapper> {
  private final Provider<DateFormatter> formatterProvider;

  public UserMapper_Factory(Provider<DateFormatter> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  @Override
  public UserMapper get() {
    // The provider is read here rather than in the constructor, so creating the factory does not
    // create a formatter.
    return newInstance(formatterProvider.get());
  }

  public static UserMapper_Factory create(Provider<DateFormatter> formatterProvider) {
    return new UserMapper_Factory(formatterProvider);
  }

  public static UserMapper newInstance(DateFormatter formatter) {
    return new UserMapper(formatter);
  }
}
