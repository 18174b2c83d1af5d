/*
 * Builds OriginRepositoryImpl from a UserDao, a UserMapper, an Analytics object and a
 * CurrentUserHandler, each behind a Provider. The constructor and create only store the providers;
 * get resolves all four and passes them to newInstance, so every call yields a new repository.
 */
package com.book.obmero.origin;

import com.book.obmero.mappers.UserMapper;
import com.book.obmero.util.analytics.Analytics;
import com.book.obmero.util.parse.CurrentUserHandler;
import com.com.obmero.database.user.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OriginRepositoryImpl_Factory implements Factory<OriginRepositoryImpl> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserMapper> mapperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CurrentUserHandler> currentUserHandlerProvider;

  public OriginRepositoryImpl_Factory(Provider<UserDao> userDaoProvider,
      Provider<UserMapper> mapperProvider, Provider<Analytics> analyticsProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider) {
    this.userDaoProvider = userDaoProvider;
    this.mapperProvider = mapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.currentUserHandlerProvider = currentUserHandlerProvider;
  }

  @Override
  public OriginRepositoryImpl get() {
    // The resolution order of userDao, mapper, analytics and handler matches newInstance; a
    // provider that throws stops the build before the repository constructor runs.
    return newInstance(userDaoProvider.get(), mapperProvider.get(), analyticsProvider.get(), currentUserHandlerProvider.get());
  }

  public static OriginRepositoryImpl_Factory create(Provider<UserDao> userDaoProvider,
      Provider<UserMapper> mapperProvider, Provider<Analytics> analyticsProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider) {
    return new OriginRepositoryImpl_Factory(userDaoProvider, mapperProvider, analyticsProvider, currentUserHandlerProvider);
  }

  /**
   * The direct entry point for when all four dependencies are already built, bypassing the
   * providers.
   */
  public static OriginRepositoryImpl newInstance(UserDao userDao, UserMapper mapper,
      Analytics analytics, CurrentUserHandler currentUserHandler) {
    return new OriginRepositoryImpl(userDao, mapper, analytics, currentUserHandler);
  }
}
