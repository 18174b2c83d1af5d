/*
 * Builds BookLikeRepositoryImpl from a CurrentUserHandler and a UserRepository held as Providers.
 * get resolves both providers on every call and forwards them to newInstance, so each call yields
 * a separate repository unless the providers themselves return shared objects.
 */
package com.book.obmero.like;

import com.book.obmero.user.UserRepository;
import com.book.obmero.util.parse.CurrentUserHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookLikeRepositoryImpl_Factory implements Factory<BookLikeRepositoryImpl> {
  private final Provider<CurrentUserHandler> currentUserHandlerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BookLikeRepositoryImpl_Factory(Provider<CurrentUserHandler> currentUserHandlerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.currentUserHandlerProvider = currentUserHandlerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BookLikeRepositoryImpl get() {
    // The handler comes before the user repository here, the reverse of the follow-user factory;
    // newInstance and the constructor expect this order.
    return newInstance(currentUserHandlerProvider.get(), userRepositoryProvider.get());
  }

  public static BookLikeRepositoryImpl_Factory create(
      Provider<CurrentUserHandler> currentUserHandlerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BookLikeRepositoryImpl_Factory(currentUserHandlerProvider, userRepositoryProvider);
  }

  public static BookLikeRepositoryImpl newInstance(CurrentUserHandler currentUserHandler,
      UserRepository userRepository) {
    return new BookLikeRepositoryImpl(currentUserHandler, userRepository);
  }
}
