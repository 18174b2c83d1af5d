/*
 * Builds NotificationMapper with a DateFormatter from dateFormatterProvider. get resolves the
 * provider on each call and forwards the formatter to newInstance, so every call returns a new
 * mapper.
 */
package com.book.obmero.mappers;

import com.book.obmero.util.formatters.DateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationMapper_Factory implements Factory<NotificationMapper> {
  /**
   * The mapper's only dependency; it is resolved in get, not in the constructor, so no formatter
   * has to exist when the factory is built.
   */
  private final Provider<DateFormatter> dateFormatterProvider;

  public NotificationMapper_Factory(Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public NotificationMapper get() {
    return newInstance(dateFormatterProvider.get());
  }

  public static NotificationMapper_Factory create(Provider<DateFormatter> dateFormatterProvider) {
    return new NotificationMapper_Factory(dateFormatterProvider);
  }

  public static NotificationMapper newInstance(DateFormatter dateFormatter) {
    return new NotificationMapper(dateFormatter);
  }
}
