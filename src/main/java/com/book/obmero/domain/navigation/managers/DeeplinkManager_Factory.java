/*
 * Supplies DeeplinkManager instances through one shared factory object, and each get call builds a
 * fresh DeeplinkManager that takes no dependencies.
 */
package com.book.obmero.domain.navigation.managers;

import dagger.internal.Factory;

public final class DeeplinkManager_Factory implements Factory<DeeplinkManager> {
  @Override
  public DeeplinkManager get() {
    return newInstance();
  }

  public static DeeplinkManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeeplinkManager newInstance() {
    return new DeeplinkManager();
  }

  /**
   * The holder class delays creating the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final DeeplinkManager_Factory INSTANCE = new DeeplinkManager_Factory();
  }
}
