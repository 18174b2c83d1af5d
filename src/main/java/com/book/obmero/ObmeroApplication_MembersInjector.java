/*
 * Fills the fourteen injectable fields of an ObmeroApplication from providers passed in once, at
 * construction. The constructor and create only store the providers. injectMembers then asks each
 * provider for a value and passes it to the matching static setter, which assigns the field. The
 * providers are the only state and are never replaced. Each call to injectMembers therefore calls
 * every provider again and overwrites every field, in the same fixed order from bookRepository to
 * workerFactory. The static setters also work on their own, without any providers, when a caller
 * already holds the value.
 */
package com.book.obmero;

import androidx.hilt.work.HiltWorkerFactory;

import com.book.obmero.beans.BeansRepository;
import com.book.obmero.book.BookRepository;
import com.book.obmero.domain.IsUserSubscribedUseCase;
import com.book.obmero.domain.bookmark.DeleteBookMarkUseCase;
import com.book.obmero.domain.bookmark.SaveBookMarkUseCase;
import com.book.obmero.user.UserRepository;
import com.book.obmero.util.ParseInstallationManager;
import com.book.obmero.util.ResourceDelegate;
import com.book.obmero.util.analytics.Analytics;
import com.book.obmero.util.firebase.RemoteConfigManager;
import com.book.obmero.util.parse.CurrentUserHandler;
import com.book.obmero.util.preferences.SharedPreferencesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Sets the injectable fields of a ObmeroApplication. It holds providers rather than values, so no
 * dependency is created until injectMembers runs.
 */
public final class ObmeroApplication_MembersInjector implements MembersInjector<ObmeroApplication> {
  /**
   * Each provider field is final and written only by the constructor, and injectMembers is the
   * only method here that reads them.
   */
  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BeansRepository> beansRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ResourceDelegate> resourceDelegateProvider;

  private final Provider<CurrentUserHandler> currentUserHandlerProvider;

  private final Provider<SharedPreferencesManager> sharedPrefsProvider;

  private final Provider<IsUserSubscribedUseCase> isUserSubscribedUseCaseProvider;

  private final Provider<ParseInstallationManager> parseInstallationManagerProvider;

  private final Provider<SaveBookMarkUseCase> saveBookMarkUseCaseProvider;

  private final Provider<DeleteBookMarkUseCase> deleteBookMarkUseCaseProvider;

  private final Provider<RemoteConfigManager> remoteConfigManagerProvider;

  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  /**
   * The providers are stored without null checks. A null provider shows up only later, as a
   * NullPointerException when injectMembers calls its get().
   */
  public ObmeroApplication_MembersInjector(Provider<BookRepository> bookRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<BeansRepository> beansRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider,
      Provider<SharedPreferencesManager> sharedPrefsProvider,
      Provider<IsUserSubscribedUseCase> isUserSubscribedUseCaseProvider,
      Provider<ParseInstallationManager> parseInstallationManagerProvider,
      Provider<SaveBookMarkUseCase> saveBookMarkUseCaseProvider,
      Provider<DeleteBookMarkUseCase> deleteBookMarkUseCaseProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    // The order of these assignments has no effect. Only the order of the calls in injectMembers
    // decides which get() runs first.
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.beansRepositoryProvider = beansRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.resourceDelegateProvider = resourceDelegateProvider;
    this.currentUserHandlerProvider = currentUserHandlerProvider;
    this.sharedPrefsProvider = sharedPrefsProvider;
    this.isUserSubscribedUseCaseProvider = isUserSubscribedUseCaseProvider;
    this.parseInstallationManagerProvider = parseInstallationManagerProvider;
    this.saveBookMarkUseCaseProvider = saveBookMarkUseCaseProvider;
    this.deleteBookMarkUseCaseProvider = deleteBookMarkUseCaseProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  /**
   * Static entry point that only forwards to the constructor. Every parameter has a distinct type,
   * so passing two providers in swapped positions fails to compile instead of wiring the wrong
   * value into a field.
   */
  public static MembersInjector<ObmeroApplication> create(
      Provider<BookRepository> bookRepositoryProvider, Provider<Analytics> analyticsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BeansRepository> beansRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<CurrentUserHandler> currentUserHandlerProvider,
      Provider<SharedPreferencesManager> sharedPrefsProvider,
      Provider<IsUserSubscribedUseCase> isUserSubscribedUseCaseProvider,
      Provider<ParseInstallationManager> parseInstallationManagerProvider,
      Provider<SaveBookMarkUseCase> saveBookMarkUseCaseProvider,
      Provider<DeleteBookMarkUseCase> deleteBookMarkUseCaseProvider,
      Provider<RemoteConfigManager> remoteConfigManagerProvider,
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new ObmeroApplication_MembersInjector(bookRepositoryProvider, analyticsProvider, userRepositoryProvider, beansRepositoryProvider, ioDispatcherProvider, resourceDelegateProvider, currentUserHandlerProvider, sharedPrefsProvider, isUserSubscribedUseCaseProvider, parseInstallationManagerProvider, saveBookMarkUseCaseProvider, deleteBookMarkUseCaseProvider, remoteConfigManagerProvider, workerFactoryProvider);
  }

  /**
   * Each get() runs exactly once per call, one after another. If a provider throws, the fields set
   * before it keep their new values and the ones after it keep whatever they held, so the instance
   * can end up partly injected.
   */
  @Override
  public void injectMembers(ObmeroApplication instance) {
    // Values are fetched and assigned one at a time, so each later provider's get() runs after the
    // earlier fields are already set on the instance.
    injectBookRepository(instance, bookRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectBeansRepository(instance, beansRepositoryProvider.get());
    // The dispatcher is injected by its type alone here. Any coroutine code in ObmeroApplication
    // runs on whatever dispatcher this provider returns.
    injectIoDispatcher(instance, ioDispatcherProvider.get());
    injectResourceDelegate(instance, resourceDelegateProvider.get());
    injectCurrentUserHandler(instance, currentUserHandlerProvider.get());
    injectSharedPrefs(instance, sharedPrefsProvider.get());
    injectIsUserSubscribedUseCase(instance, isUserSubscribedUseCaseProvider.get());
    injectParseInstallationManager(instance, parseInstallationManagerProvider.get());
    injectSaveBookMarkUseCase(instance, saveBookMarkUseCaseProvider.get());
    injectDeleteBookMarkUseCase(instance, deleteBookMarkUseCaseProvider.get());
    injectRemoteConfigManager(instance, remoteConfigManagerProvider.get());
    // Calling injectMembers a second time repeats all fourteen get() calls and overwrites every
    // field, this one included, with whatever the providers return at that point.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  /**
   * These static setters write the field directly, so each field in ObmeroApplication must be
   * reachable from this package. They do not check for null, and a null argument is stored as it
   * is. Other code can use them to set a single field without going through injectMembers.
   */
  public static void injectBookRepository(ObmeroApplication instance,
      BookRepository bookRepository) {
    // Calling this after injectMembers has run replaces the value that injectMembers stored,
    // because the last write wins.
    instance.bookRepository = bookRepository;
  }

  public static void injectAnalytics(ObmeroApplication instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserRepository(ObmeroApplication instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectBeansRepository(ObmeroApplication instance,
      BeansRepository beansRepository) {
    instance.beansRepository = beansRepository;
  }

  /**
   * Unlike injectMembers, this setter takes the dispatcher straight from the caller, so other code
   * can put in a different CoroutineDispatcher without going through any provider.
   */
  public static void injectIoDispatcher(ObmeroApplication instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  public static void injectResourceDelegate(ObmeroApplication instance,
      ResourceDelegate resourceDelegate) {
    instance.resourceDelegate = resourceDelegate;
  }

  public static void injectCurrentUserHandler(ObmeroApplication instance,
      CurrentUserHandler currentUserHandler) {
    instance.currentUserHandler = currentUserHandler;
  }

  public static void injectSharedPrefs(ObmeroApplication instance,
      SharedPreferencesManager sharedPrefs) {
    instance.sharedPrefs = sharedPrefs;
  }

  public static void injectIsUserSubscribedUseCase(ObmeroApplication instance,
      IsUserSubscribedUseCase isUserSubscribedUseCase) {
    instance.isUserSubscribedUseCase = isUserSubscribedUseCase;
  }

  public static void injectParseInstallationManager(ObmeroApplication instance,
      ParseInstallationManager parseInstallationManager) {
    instance.parseInstallationManager = parseInstallationManager;
  }

  public static void injectSaveBookMarkUseCase(ObmeroApplication instance,
      SaveBookMarkUseCase saveBookMarkUseCase) {
    instance.saveBookMarkUseCase = saveBookMarkUseCase;
  }

  public static void injectDeleteBookMarkUseCase(ObmeroApplication instance,
      DeleteBookMarkUseCase deleteBookMarkUseCase) {
    instance.deleteBookMarkUseCase = deleteBookMarkUseCase;
  }

  public static void injectRemoteConfigManager(ObmeroApplication instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  /**
   * As with the other setters, a caller that skips injectMembers and does not call this leaves the
   * field at whatever ObmeroApplication initialized it to.
   */
  public static void injectWorkerFactory(ObmeroApplication instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
