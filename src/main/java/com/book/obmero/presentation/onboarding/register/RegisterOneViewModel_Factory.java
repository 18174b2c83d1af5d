/*
 * Builds RegisterOneViewModel from five dependencies. The factory holds one Provider per
 * dependency. Each get call asks every provider for a value and passes the values to newInstance
 * in constructor order, so each call builds a new view model, and any sharing of a dependency is
 * decided by its provider. Unlike the shared no-argument factories, create builds a new factory
 * for each set of providers.
 */
package com.book.obmero.presentation.onboarding.register;

import com.book.obmero.beans.BeansRepository;
import com.book.obmero.domain.SignUpUseCase;
import com.book.obmero.user.UserRepository;
import com.book.obmero.util.ResourceDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RegisterOneViewModel_Factory implements Factory<RegisterOneViewModel> {
  /**
   * The providers themselves are stored, not their values, so resolution waits until get and is
   * repeated on every call.
   */
  private final Provider<ResourceDelegate> resourceDelegateProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<BeansRepository> beansRepositoryProvider;

  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  public RegisterOneViewModel_Factory(Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BeansRepository> beansRepositoryProvider,
      Provider<SignUpUseCase> signUpUseCaseProvider) {
    this.resourceDelegateProvider = resourceDelegateProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.beansRepositoryProvider = beansRepositoryProvider;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
  }

  @Override
  public RegisterOneViewModel get() {
    // The arguments follow the order of newInstance and the RegisterOneViewModel constructor:
    // resource delegate, user repository, IO dispatcher, beans repository, sign-up use case. All
    // five types differ, so swapping two arguments fails to compile.
    return newInstance(resourceDelegateProvider.get(), userRepositoryProvider.get(), ioDispatcherProvider.get(), beansRepositoryProvider.get(), signUpUseCaseProvider.get());
  }

  public static RegisterOneViewModel_Factory create(
      Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BeansRepository> beansRepositoryProvider,
      Provider<SignUpUseCase> signUpUseCaseProvider) {
    return new RegisterOneViewModel_Factory(resourceDelegateProvider, userRepositoryProvider, ioDispatcherProvider, beansRepositoryProvider, signUpUseCaseProvider);
  }

  public static RegisterOneViewModel newInstance(ResourceDelegate resourceDelegate,
      UserRepository userRepository, CoroutineDispatcher ioDispatcher,
      BeansRepository beansRepository, SignUpUseCase signUpUseCase) {
    return new RegisterOneViewModel(resourceDelegate, userRepository, ioDispatcher, beansRepository, signUpUseCase);
  }
}
