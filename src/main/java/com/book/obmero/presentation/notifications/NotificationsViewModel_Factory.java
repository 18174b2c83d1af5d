/*
 * Builds NotificationsViewModel instances for Dagger from two providers, one for the
 * NotificationsRepository and one for the IO CoroutineDispatcher. create() only stores the
 * providers, get() resolves both and passes them on, and newInstance() calls the constructor with
 * values already in hand, so every path ends in the same constructor.
 */
package com.book.obmero.presentation.notifications;

import com.book.obmero.notifications.NotificationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NotificationsViewModel_Factory implements Factory<NotificationsViewModel> {
  private final Provider<NotificationsRepository> notificationsRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public NotificationsViewModel_Factory(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public NotificationsViewModel get() {
    // Both providers are resolved again on each call, so whether the repository and dispatcher are
    // shared between ViewModels depends on how those providers are scoped.
    return newInstance(notificationsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static NotificationsViewModel_Factory create(
      Provider<NotificationsRepository> notificationsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new NotificationsViewModel_Factory(notificationsRepositoryProvider, ioDispatcherProvider);
  }

  public static NotificationsViewModel newInstance(NotificationsRepository notificationsRepository,
      CoroutineDispatcher ioDispatcher) {
    return new NotificationsViewModel(notificationsRepository, ioDispatcher);
  }
}
