/*
 * Builds LoginViewModel instances from five dependencies, each held as a Provider so it is
 * resolved only when a view model is asked for. The constructor and create only store the
 * providers. get() pulls one value from each provider in argument order and passes them to
 * newInstance, which calls the LoginViewModel constructor directly. newInstance takes plain
 * values, so it can build a view model without any provider at all.
 */
package com.book.obmero.presentation.login;

import com.book.obmero.beans.BeansRepository;
import com.book.obmero.domain.LogInUseCase;
import com.book.obmero.user.UserRepository;
import com.book.obmero.util.ResourceDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ResourceDelegate> resourceDelegateProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<BeansRepository> beansRepositoryProvider;

  private final Provider<LogInUseCase> loginUseCaseProvider;

  public LoginViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BeansRepository> beansRepositoryProvider,
      Provider<LogInUseCase> loginUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.resourceDelegateProvider = resourceDelegateProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.beansRepositoryProvider = beansRepositoryProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    // Every call asks each provider again. Whether two view models share a repository or
    // dispatcher therefore depends on how each provider is scoped, not on this factory.
    return newInstance(userRepositoryProvider.get(), resourceDelegateProvider.get(), ioDispatcherProvider.get(), beansRepositoryProvider.get(), loginUseCaseProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<BeansRepository> beansRepositoryProvider,
      Provider<LogInUseCase> loginUseCaseProvider) {
    return new LoginViewModel_Factory(userRepositoryProvider, resourceDelegateProvider, ioDispatcherProvider, beansRepositoryProvider, loginUseCaseProvider);
  }

  /**
   * Values go straight through in the order the LoginViewModel constructor declares them: user
   * repository, resource delegate, IO dispatcher, beans repository, login use case.
   */
  public static LoginViewModel newInstance(UserRepository userRepository,
      ResourceDelegate resourceDelegate, CoroutineDispatcher ioDispatcher,
      BeansRepository beansRepository, LogInUseCase loginUseCase) {
    return new LoginViewModel(userRepository, resourceDelegate, ioDispatcher, beansRepository, loginUseCase);
  }
}
