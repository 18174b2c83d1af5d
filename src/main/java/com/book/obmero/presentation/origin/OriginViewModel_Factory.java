/*
 * Creates OriginViewModel objects for Dagger. get fetches an OriginRepository from the stored
 * provider and passes it to newInstance, which calls the view model's constructor. The static
 * create wraps a provider in a new factory.
 */
package com.book.obmero.presentation.origin;

import com.book.obmero.origin.OriginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OriginViewModel_Factory implements Factory<OriginViewModel> {
  private final Provider<OriginRepository> originRepositoryProvider;

  public OriginViewModel_Factory(Provider<OriginRepository> originRepositoryProvider) {
    this.originRepositoryProvider = originRepositoryProvider;
  }

  @Override
  public OriginViewModel get() {
    // The repository is requested again on each call, so its provider's scope decides whether view
    // models share one repository.
    return newInstance(originRepositoryProvider.get());
  }

  public static OriginViewModel_Factory create(
      Provider<OriginRepository> originRepositoryProvider) {
    return new OriginViewModel_Factory(originRepositoryProvider);
  }

  public static OriginViewModel newInstance(OriginRepository originRepository) {
    return new OriginViewModel(originRepository);
  }
}
