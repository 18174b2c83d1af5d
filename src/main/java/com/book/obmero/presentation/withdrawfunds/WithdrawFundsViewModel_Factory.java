/*
 * Builds WithdrawFundsViewModel instances for the dependency graph. The constructor stores three
 * providers. Each get() call draws one value from each provider and passes them, in the same
 * order, to the view model's constructor.
 */
package com.book.obmero.presentation.withdrawfunds;

import com.book.obmero.beans.BeansRepository;
import com.book.obmero.util.ResourceDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WithdrawFundsViewModel_Factory implements Factory<WithdrawFundsViewModel> {
  private final Provider<BeansRepository> beansRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ResourceDelegate> resourceDelegateProvider;

  public WithdrawFundsViewModel_Factory(Provider<BeansRepository> beansRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ResourceDelegate> resourceDelegateProvider) {
    this.beansRepositoryProvider = beansRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.resourceDelegateProvider = resourceDelegateProvider;
  }

  @Override
  public WithdrawFundsViewModel get() {
    // Providers are queried on every call, so whether the repository, dispatcher or delegate is
    // shared between view models depends on how each provider is scoped. The factory itself holds
    // no view model.
    return newInstance(beansRepositoryProvider.get(), ioDispatcherProvider.get(), resourceDelegateProvider.get());
  }

  public static WithdrawFundsViewModel_Factory create(
      Provider<BeansRepository> beansRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ResourceDelegate> resourceDelegateProvider) {
    return new WithdrawFundsViewModel_Factory(beansRepositoryProvider, ioDispatcherProvider, resourceDelegateProvider);
  }

  /**
   * This static path skips the providers, so callers that already hold the three dependencies can
   * build the view model directly. The argument order must match the constructor.
   */
  public static WithdrawFundsViewModel newInstance(BeansRepository beansRepository,
      CoroutineDispatcher ioDispatcher, ResourceDelegate resourceDelegate) {
    return new WithdrawFundsViewModel(beansRepository, ioDispatcher, resourceDelegate);
  }
}
