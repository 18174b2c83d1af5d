package com.book.obmero.user;

import com.book.obmero.mappers.UserMapper;
import com.book.obmero.util.ParseInstallationManager;
import com.book.obmero.util.parse.ParseErrorHandler;
import com.book.obmero.util.preferences.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SignUpRepositoryImpl objects from four providers: shared preferences, the Parse error
 * handler, the user mapper and the installation manager. The factory only stores these providers
 * until get() is called. Each get() then reads every provider once, in constructor order, and
 * hands the values to newInstance, which runs the constructor. Unlike the login factory, this one
 * takes no coroutine dispatcher.
 */
public final class SignUpRepositoryImpl_Factory implements Factory<SignUpRepositoryImpl> {
  private final Provider<SharedPreferencesManager> sharedPrefsProvider;

  private final Provider<ParseErrorHandler> errorHandlerProvider;

  private final Provider<UserMapper> mapperProvider;

  private final Provider<ParseInstallationManager> parseInstallationProvider;

  /**
   * The providers arrive here in the same order that get() queries them and that newInstance
   * forwards them to the repository.
   */
  public SignUpRepositoryImpl_Factory(Provider<SharedPreferencesManager> sharedPrefsProvider,
      Provider<ParseErrorHandler> errorHandlerProvider, Provider<UserMapper> mapperProvider,
      Provider<ParseInstallationManager> parseInstallationProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.mapperProvider = mapperProvider;
    this.parseInstallationProvider = parseInstallationProvider;
  }

  @Override
  public SignUpRepositoryImpl get() {
    // Providers are asked left to right. If one throws, the later providers are skipped and
    // nothing is constructed.
    return newInstance(sharedPrefsProvider.get(), errorHandlerProvider.get(), mapperProvider.get(), parseInstallationProvider.get());
  }

  public static SignUpRepositoryImpl_Factory create(
      Provider<SharedPreferencesManager> sharedPrefsProvider,
      Provider<ParseErrorHandler> errorHandlerProvider, Provider<UserMapper> mapperProvider,
      Provider<ParseInstallationManager> parseInstallationProvider) {
    return new SignUpRepositoryImpl_Factory(sharedPrefsProvider, errorHandlerProvider, mapperProvider, parseInstallationProvider);
  }

  /**
   * Direct construction path for a caller holding all four dependencies. Position decides which
   * value reaches which constructor argument, so the order must match the repository's
   * constructor.
   */
  public static SignUpRepositoryImpl newInstance(SharedPreferencesManager sharedPrefsManager,
      ParseErrorHandler errorHandler, UserMapper userMapper,
      ParseInstallationManager parseInstallationManager) {
    return new SignUpRepositoryImpl(sharedPrefsManager, errorHandler, userMapper, parseInstallationManager);
  }
}
