/*
 * Creates SubscriptionProductMapper objects, which need no dependencies. Every caller of create
 * gets one shared factory object, while get still builds a new mapper each time.
 */
package com.book.obmero.billing;

import dagger.internal.Factory;

public final class SubscriptionProductMapper_Factory implements Factory<SubscriptionProductMapper> {
  @Override
  public SubscriptionProductMapper get() {
    return newInstance();
  }

  public static SubscriptionProductMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubscriptionProductMapper newInstance() {
    return new SubscriptionProductMapper();
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, which the JVM does once
   * and thread-safely.
   */
  private static final class InstanceHolder {
    private static final SubscriptionProductMapper_Factory INSTANCE = new SubscriptionProductMapper_Factory();
  }
}
