package com.book.obmero.user;

import android.content.Context;

import com.book.obmero.mappers.UserMapper;
import com.book.obmero.util.ResourceDelegate;
import com.book.obmero.util.parse.CurrentUserHandler;
import com.book.obmero.util.parse.ParseErrorHandler;
import com.book.obmero.util.preferences.SharedPreferencesManager;
import com.com.obmero.database.user.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds UserRepositoryImpl objects from eight providers, covering shared preferences, the user
 * DAO, the user mapper, an IO coroutine dispatcher, an Android Context, the Parse error handler,
 * the resource delegate and the current-user handler. The constructor and create only store the
 * providers. Each get() resolves all eight once and passes them, in constructor order, to
 * newInstance, which calls the repository constructor. Every get() yields a new repository.
 */
public final class UserRepositoryImpl_Factory implements Factory<UserRepositoryImpl> {
  private final Provider<SharedPreferencesManager> sharedPrefsProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserMapper> mapperProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The Context is resolved like any other dependency. Which Context the graph supplies is decided
   * by its binding, not by this factory.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ParseErrorHandler> errorHandlerProvider;

  private final Provider<ResourceDelegate> resourceDelegateProvider;

  private final Provider<CurrentUserHandler> currentUserHandlerProvider;

  /**
   * The parameter order here must match both the provider reads in get() and the constructor call
   * in newInstance. Reordering one without the others would pass values to the wrong constructor
   * arguments wherever their types coincide.
   */
  public UserRepositoryImpl_Factory(Provider<SharedPreferencesManager> sharedPrefsProvider,
      Provider<UserDao> userDaoProvider, Provider<UserMapper> mapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider,
      Provider<ParseErrorHandler> errorHandlerProvider,
      Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.userDaoProvider = userDaoProvider;
    this.mapperProvider = mapperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.contextProvider = contextProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.resourceDelegateProvider = resourceDelegateProvider;
    this.currentUserHandlerProvider = currentUserHandlerProvider;
  }

  @Override
  public UserRepositoryImpl get() {
    // All eight providers are queried left to right on every call. An exception from any one of
    // them stops the remaining providers from being asked, and no repository is returned.
    return newInstance(sharedPrefsProvider.get(), userDaoProvider.get(), mapperProvider.get(), ioDispatcherProvider.get(), contextProvider.get(), errorHandlerProvider.get(), resourceDelegateProvider.get(), currentUserHandlerProvider.get());
  }

  public static UserRepositoryImpl_Factory create(
      Provider<SharedPreferencesManager> sharedPrefsProvider, Provider<UserDao> userDaoProvider,
      Provider<UserMapper> mapperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> contextProvider,
      Provider<ParseErrorHandler> errorHandlerProvider,
      Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider) {
    return new UserRepositoryImpl_Factory(sharedPrefsProvider, userDaoProvider, mapperProvider, ioDispatcherProvider, contextProvider, errorHandlerProvider, resourceDelegateProvider, currentUserHandlerProvider);
  }

  /**
   * Lets callers that already hold all eight dependencies construct the repository without a
   * factory or providers. This path performs no null checks, so whatever values are passed reach
   * the constructor unchanged.
   */
  public static UserRepositoryImpl newInstance(SharedPreferencesManager sharedPrefsManager,
      UserDao userDao, UserMapper userMapper, CoroutineDispatcher ioDispatcher, Context context,
      ParseErrorHandler errorHandler, ResourceDelegate resourceDelegate,
      CurrentUserHandler currentUserHandler) {
    return new UserRepositoryImpl(sharedPrefsManager, userDao, userMapper, ioDispatcher, context, errorHandler, resourceDelegate, currentUserHandler);
  }
}
