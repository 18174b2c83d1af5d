/*
 * Creates EditUserProfileViewModel objects for Dagger from two providers, one for a UserRepository
 * and one for a CoroutineDispatcher. On each call, get reads both providers and passes the results
 * to newInstance, which calls the constructor. The static create builds the factory from the same
 * two providers.
 */
package com.book.obmero.presentation.profile;

import com.book.obmero.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EditUserProfileViewModel_Factory implements Factory<EditUserProfileViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Holds the dispatcher handed to the view model as its ioDispatcher argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public EditUserProfileViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public EditUserProfileViewModel get() {
    // The arguments are passed by position, repository first and dispatcher second, matching the
    // constructor. Changing the constructor's parameters means changing this call, create and
    // newInstance together.
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static EditUserProfileViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new EditUserProfileViewModel_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  public static EditUserProfileViewModel newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new EditUserProfileViewModel(userRepository, ioDispatcher);
  }
}
