package com.book.obmero.user;

import dagger.internal.Factory;

/**
 * Creates LogDeletedUserRepository objects, which take no dependencies. The factory holds no
 * state, so create always returns one shared instance from a lazily initialised holder class. Each
 * get() still constructs a new repository.
 */
public final class LogDeletedUserRepository_Factory implements Factory<LogDeletedUserRepository> {
  @Override
  public LogDeletedUserRepository get() {
    return newInstance();
  }

  public static LogDeletedUserRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogDeletedUserRepository newInstance() {
    return new LogDeletedUserRepository();
  }

  private static final class InstanceHolder {
    private static final LogDeletedUserRepository_Factory INSTANCE = new LogDeletedUserRepository_Factory();
  }
}
