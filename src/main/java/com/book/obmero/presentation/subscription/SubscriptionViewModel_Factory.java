/*
 * Builds SubscriptionViewModel instances for Dagger from a single BillingManager provider. Each
 * get() reads the provider and passes the value to newInstance.
 */
package com.book.obmero.presentation.subscription;

import com.book.obmero.billing.BillingManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModel_Factory implements Factory<SubscriptionViewModel> {
  private final Provider<BillingManager> billingManagerProvider;

  public SubscriptionViewModel_Factory(Provider<BillingManager> billingManagerProvider) {
    this.billingManagerProvider = billingManagerProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // The billing manager is fetched per call, so one factory serves many view model creations.
    return newInstance(billingManagerProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider<BillingManager> billingManagerProvider) {
    return new SubscriptionViewModel_Factory(billingManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold a BillingManager.
   */
  public static SubscriptionViewModel newInstance(BillingManager billingManager) {
    return new SubscriptionViewModel(billingManager);
  }
}
