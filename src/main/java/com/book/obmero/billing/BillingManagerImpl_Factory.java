/*
 * Builds BillingManagerImpl objects from three providers: a PurchaseRepository, a
 * SubscriptionProductMapper and a SharedPreferencesManager. The constructor and create only store
 * the providers. Nothing is resolved until get runs, which pulls one value from each provider and
 * hands them to newInstance.
 */
package com.book.obmero.billing;

import com.book.obmero.purcahse.PurchaseRepository;
import com.book.obmero.util.preferences.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingManagerImpl_Factory implements Factory<BillingManagerImpl> {
  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<SubscriptionProductMapper> subscriptionProductMapperProvider;

  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public BillingManagerImpl_Factory(Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<SubscriptionProductMapper> subscriptionProductMapperProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.subscriptionProductMapperProvider = subscriptionProductMapperProvider;
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public BillingManagerImpl get() {
    // Every call asks all three providers again and returns a new BillingManagerImpl. Whether two
    // managers share a repository or preferences manager therefore depends only on how those
    // providers were bound.
    return newInstance(purchaseRepositoryProvider.get(), subscriptionProductMapperProvider.get(), sharedPreferencesManagerProvider.get());
  }

  public static BillingManagerImpl_Factory create(
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<SubscriptionProductMapper> subscriptionProductMapperProvider,
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new BillingManagerImpl_Factory(purchaseRepositoryProvider, subscriptionProductMapperProvider, sharedPreferencesManagerProvider);
  }

  /**
   * Builds the manager directly without providers, passing the arguments positionally in the same
   * order as BillingManagerImpl's constructor.
   */
  public static BillingManagerImpl newInstance(PurchaseRepository purchaseRepository,
      SubscriptionProductMapper subscriptionProductMapper,
      SharedPreferencesManager sharedPreferencesManager) {
    return new BillingManagerImpl(purchaseRepository, subscriptionProductMapper, sharedPreferencesManager);
  }
}
