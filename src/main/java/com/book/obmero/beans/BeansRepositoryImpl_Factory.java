/*
 * Builds BeansRepositoryImpl objects from five providers: a dispatcher, a BeanMapper, a BeanDao, a
 * resource delegate and a current-user handler. Each get() asks every provider for a value in that
 * order and passes them to newInstance, which calls the constructor. create is the static way to
 * obtain the factory itself.
 */
package com.book.obmero.beans;

import com.book.obmero.mappers.BeanMapper;
import com.book.obmero.util.ResourceDelegate;
import com.book.obmero.util.parse.CurrentUserHandler;
import com.com.obmero.database.beans.BeanDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BeansRepositoryImpl_Factory implements Factory<BeansRepositoryImpl> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<BeanMapper> beanMapperProvider;

  private final Provider<BeanDao> beanDaoProvider;

  private final Provider<ResourceDelegate> resourceDelegateProvider;

  private final Provider<CurrentUserHandler> currentUserHandlerProvider;

  /**
   * The providers are stored unchecked, so a null one causes a NullPointerException only when
   * get() reaches it.
   */
  public BeansRepositoryImpl_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BeanMapper> beanMapperProvider, Provider<BeanDao> beanDaoProvider,
      Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.beanMapperProvider = beanMapperProvider;
    this.beanDaoProvider = beanDaoProvider;
    this.resourceDelegateProvider = resourceDelegateProvider;
    this.currentUserHandlerProvider = currentUserHandlerProvider;
  }

  /**
   * Each call yields a separate repository and nothing is kept between calls, so sharing a single
   * instance has to be arranged by the caller.
   */
  @Override
  public BeansRepositoryImpl get() {
    return newInstance(ioDispatcherProvider.get(), beanMapperProvider.get(), beanDaoProvider.get(), resourceDelegateProvider.get(), currentUserHandlerProvider.get());
  }

  public static BeansRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<BeanMapper> beanMapperProvider,
      Provider<BeanDao> beanDaoProvider, Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider) {
    return new BeansRepositoryImpl_Factory(ioDispatcherProvider, beanMapperProvider, beanDaoProvider, resourceDelegateProvider, currentUserHandlerProvider);
  }

  /**
   * The argument order must match BeansRepositoryImpl's constructor. Every parameter has a
   * different type, so a mismatch fails to compile.
   */
  public static BeansRepositoryImpl newInstance(CoroutineDispatcher ioDispatcher,
      BeanMapper beanMapper, BeanDao beanDao, ResourceDelegate resourceDelegate,
      CurrentUserHandler currentUserHandler) {
    return new BeansRepositoryImpl(ioDispatcher, beanMapper, beanDao, resourceDelegate, currentUserHandler);
  }
}
