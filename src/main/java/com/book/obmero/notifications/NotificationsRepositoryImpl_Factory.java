/*
 * Builds NotificationsRepositoryImpl from five dependencies: a NotificationMapper, a
 * NotificationsDao, a coroutine dispatcher, a CurrentUserHandler and a SharedPreferencesManager.
 * The constructor and create store one Provider for each; get resolves all five in one pass and
 * hands them to newInstance, which calls the repository constructor. Nothing is cached, so each
 * get gives a new repository, and sharing depends on what the providers return.
 */
package com.book.obmero.notifications;

import com.book.obmero.mappers.NotificationMapper;
import com.book.obmero.util.parse.CurrentUserHandler;
import com.book.obmero.util.preferences.SharedPreferencesManager;
import com.com.obmero.database.notifications.NotificationsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NotificationsRepositoryImpl_Factory implements Factory<NotificationsRepositoryImpl> {
  private final Provider<NotificationMapper> mapperProvider;

  private final Provider<NotificationsDao> daoProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CurrentUserHandler> currentUserHandlerProvider;

  private final Provider<SharedPreferencesManager> sharedPrefsProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get.
   */
  public NotificationsRepositoryImpl_Factory(Provider<NotificationMapper> mapperProvider,
      Provider<NotificationsDao> daoProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider,
      Provider<SharedPreferencesManager> sharedPrefsProvider) {
    this.mapperProvider = mapperProvider;
    this.daoProvider = daoProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.currentUserHandlerProvider = currentUserHandlerProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public NotificationsRepositoryImpl get() {
    // The providers are resolved left to right in the constructor's parameter order; if one
    // throws, the later ones are never asked and no repository is made.
    return newInstance(mapperProvider.get(), daoProvider.get(), ioDispatcherProvider.get(), currentUserHandlerProvider.get(), sharedPrefsProvider.get());
  }

  public static NotificationsRepositoryImpl_Factory create(
      Provider<NotificationMapper> mapperProvider, Provider<NotificationsDao> daoProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider,
      Provider<SharedPreferencesManager> sharedPrefsProvider) {
    return new NotificationsRepositoryImpl_Factory(mapperProvider, daoProvider, ioDispatcherProvider, currentUserHandlerProvider, sharedPrefsProvider);
  }

  /**
   * The parameter order of mapper, dao, dispatcher, handler and prefs must stay in step with the
   * repository constructor and with get.
   */
  public static NotificationsRepositoryImpl newInstance(NotificationMapper mapper,
      NotificationsDao dao, CoroutineDispatcher ioDispatcher,
      CurrentUserHandler currentUserHandler, SharedPreferencesManager sharedPrefs) {
    return new NotificationsRepositoryImpl(mapper, dao, ioDispatcher, currentUserHandler, sharedPrefs);
  }
}
