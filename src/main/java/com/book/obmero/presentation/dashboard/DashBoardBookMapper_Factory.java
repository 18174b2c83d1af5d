/*
 * Hands Dagger one shared factory whose get builds a new DashBoardBookMapper on every call, so the
 * factory is reused but mappers are not.
 */
package com.book.obmero.presentation.dashboard;

import dagger.internal.Factory;

public final class DashBoardBookMapper_Factory implements Factory<DashBoardBookMapper> {
  @Override
  public DashBoardBookMapper get() {
    return newInstance();
  }

  public static DashBoardBookMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DashBoardBookMapper newInstance() {
    return new DashBoardBookMapper();
  }

  /**
   * The holder loads on the first create call, so INSTANCE is built lazily.
   */
  private static final class InstanceHolder {
    private static final DashBoardBookMapper_Factory INSTANCE = new DashBoardBookMapper_Factory();
  }
}
