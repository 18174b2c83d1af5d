/*
 * Builds BeanMapper around a DateFormatter taken from the stored Provider; get resolves the
 * formatter and calls newInstance, producing a new mapper on each call.
 */
package com.book.obmero.mappers;

import com.book.obmero.util.formatters.DateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BeanMapper_Factory implements Factory<BeanMapper> {
  private final Provider<DateFormatter> formatterProvider;

  public BeanMapper_Factory(Provider<DateFormatter> formatterProvider) {
    this.formatterProvider = formatterProvider;
  }

  @Override
  public BeanMapper get() {
    return newInstance(formatterProvider.get());
  }

  /**
   * Wraps the formatter provider in a new factory each time, with no shared instance, unlike the
   * no-argument DeeplinkManager factory.
   */
  public static BeanMapper_Factory create(Provider<DateFormatter> formatterProvider) {
    return new BeanMapper_Factory(formatterProvider);
  }

  public static BeanMapper newInstance(DateFormatter formatter) {
    return new BeanMapper(formatter);
  }
}
