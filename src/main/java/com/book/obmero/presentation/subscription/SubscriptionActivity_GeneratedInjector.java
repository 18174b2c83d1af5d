/*
 * Entry point the dependency graph calls to inject fields into a SubscriptionActivity.
 */
package com.book.obmero.presentation.subscription;

public interface SubscriptionActivity_GeneratedInjector {
  void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);
}
