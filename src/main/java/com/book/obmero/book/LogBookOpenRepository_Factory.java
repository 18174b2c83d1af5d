/*
 * Creates LogBookOpenRepository objects with no dependencies. create hands back one shared factory
 * held in a lazily initialized holder class, while get builds a new repository per call.
 */
package com.book.obmero.book;

import dagger.internal.Factory;

public final class LogBookOpenRepository_Factory implements Factory<LogBookOpenRepository> {
  @Override
  public LogBookOpenRepository get() {
    return newInstance();
  }

  public static LogBookOpenRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogBookOpenRepository newInstance() {
    return new LogBookOpenRepository();
  }

  private static final class InstanceHolder {
    private static final LogBookOpenRepository_Factory INSTANCE = new LogBookOpenRepository_Factory();
  }
}
