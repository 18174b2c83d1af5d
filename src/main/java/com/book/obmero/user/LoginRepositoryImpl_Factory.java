package com.book.obmero.user;

import com.book.obmero.mappers.UserMapper;
import com.book.obmero.util.ParseInstallationManager;
import com.book.obmero.util.preferences.SharedPreferencesManager;
import com.com.obmero.database.user.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds LoginRepositoryImpl objects from five providers: shared preferences, the user DAO, the
 * user mapper, the installation manager and an IO coroutine dispatcher. create and the constructor
 * only store the providers. Each get() resolves all five once, in constructor order, and passes
 * them to newInstance, which calls the repository constructor. A fresh repository results from
 * every call, while how the dependencies themselves are shared depends on their providers'
 * scoping.
 */
public final class LoginRepositoryImpl_Factory implements Factory<LoginRepositoryImpl> {
  private final Provider<SharedPreferencesManager> sharedPrefsProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserMapper> mapperProvider;

  private final Provider<ParseInstallationManager> parseInstallationProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Parameter order here is also the order in which get() queries the providers and in which
   * newInstance passes them to the repository.
   */
  public LoginRepositoryImpl_Factory(Provider<SharedPreferencesManager> sharedPrefsProvider,
      Provider<UserDao> userDaoProvider, Provider<UserMapper> mapperProvider,
      Provider<ParseInstallationManager> parseInstallationProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.userDaoProvider = userDaoProvider;
    this.mapperProvider = mapperProvider;
    this.parseInstallationProvider = parseInstallationProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LoginRepositoryImpl get() {
    // The providers are asked left to right. An exception in an earlier one means the providers
    // after it are never asked and no repository is built.
    return newInstance(sharedPrefsProvider.get(), userDaoProvider.get(), mapperProvider.get(), parseInstallationProvider.get(), ioDispatcherProvider.get());
  }

  public static LoginRepositoryImpl_Factory create(
      Provider<SharedPreferencesManager> sharedPrefsProvider, Provider<UserDao> userDaoProvider,
      Provider<UserMapper> mapperProvider,
      Provider<ParseInstallationManager> parseInstallationProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoginRepositoryImpl_Factory(sharedPrefsProvider, userDaoProvider, mapperProvider, parseInstallationProvider, ioDispatcherProvider);
  }

  /**
   * Lets callers build the repository from dependencies they already hold, with no factory. The
   * parameter names differ from the provider field names, but position, not name, decides which
   * value reaches which constructor argument.
   */
  public static LoginRepositoryImpl newInstance(SharedPreferencesManager sharedPrefsManager,
      UserDao userDao, UserMapper userMapper,
      ParseInstallationManager parseInstallationManager, CoroutineDispatcher ioDispatcher) {
    return new LoginRepositoryImpl(sharedPrefsManager, userDao, userMapper, parseInstallationManager, ioDispatcher);
  }
}
