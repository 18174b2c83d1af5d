/*
 * Creates OnBoardingFrequencyViewModel instances for Dagger from four providers: a
 * ResourceDelegate, a UserRepository, a BeansRepository and the IO CoroutineDispatcher. The
 * instance path runs through get(), which resolves each provider and forwards the values to
 * newInstance(). newInstance() also serves callers that already hold the dependencies, so the
 * constructor's argument order is fixed in that one place.
 */
package com.book.obmero.presentation.onboarding.frequency;

import com.book.obmero.beans.BeansRepository;
import com.book.obmero.user.UserRepository;
import com.book.obmero.util.ResourceDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OnBoardingFrequencyViewModel_Factory implements Factory<OnBoardingFrequencyViewModel> {
  private final Provider<ResourceDelegate> resDelegateProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BeansRepository> beansRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs, so constructing the factory
   * never triggers creation of the repositories.
   */
  public OnBoardingFrequencyViewModel_Factory(Provider<ResourceDelegate> resDelegateProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BeansRepository> beansRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.resDelegateProvider = resDelegateProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.beansRepositoryProvider = beansRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public OnBoardingFrequencyViewModel get() {
    // Each provider is resolved in constructor-parameter order on every call, so two calls can
    // yield ViewModels sharing or not sharing dependencies depending on each provider's scope.
    return newInstance(resDelegateProvider.get(), userRepositoryProvider.get(), beansRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static OnBoardingFrequencyViewModel_Factory create(
      Provider<ResourceDelegate> resDelegateProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BeansRepository> beansRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new OnBoardingFrequencyViewModel_Factory(resDelegateProvider, userRepositoryProvider, beansRepositoryProvider, ioDispatcherProvider);
  }

  public static OnBoardingFrequencyViewModel newInstance(ResourceDelegate resDelegate,
      UserRepository userRepository, BeansRepository beansRepository,
      CoroutineDispatcher ioDispatcher) {
    // Arguments must follow the ViewModel constructor's order, which is resources, user
    // repository, beans repository, then dispatcher.
    return new OnBoardingFrequencyViewModel(resDelegate, userRepository, beansRepository, ioDispatcher);
  }
}
