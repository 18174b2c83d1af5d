/*
 * Builds BookViewModel instances from sixteen providers. They cover user, book and beans
 * repositories, a coroutine dispatcher, a Context, network and resource helpers, and use cases for
 * bookmarks, likes, subscription, email verification and logging a book open. The constructor only
 * stores the providers. Each get() call reads every provider once, in constructor order, and
 * forwards the values to newInstance, which calls the BookViewModel constructor. create builds the
 * factory from providers, while newInstance accepts ready objects and skips providers entirely.
 */
package com.book.obmero.presentation.book;

import android.content.Context;

import com.book.obmero.beans.BeansRepository;
import com.book.obmero.book.BookRepository;
import com.book.obmero.domain.IsEmailVerifiedUseCase;
import com.book.obmero.domain.IsUserSubscribedUseCase;
import com.book.obmero.domain.book.LogBookOpenUseCase;
import com.book.obmero.domain.bookmark.DeleteBookMarkUseCase;
import com.book.obmero.domain.bookmark.GetBookMarksUseCase;
import com.book.obmero.domain.bookmark.SaveBookMarkUseCase;
import com.book.obmero.domain.like.DeleteBookLikeUseCase;
import com.book.obmero.domain.like.GetBookLikesUseCase;
import com.book.obmero.domain.like.SaveBookLikeUseCase;
import com.book.obmero.user.UserRepository;
import com.book.obmero.util.NetworkHandler;
import com.book.obmero.util.ResourceDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * As a Factory this class acts as a Provider<BookViewModel>. Its get() always builds a new view
 * model, never a cached one.
 */
public final class BookViewModel_Factory implements Factory<BookViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The parameter is declared as Context, not Application. The view model keeps whatever Context
   * the binding supplies for as long as the view model lives.
   */
  private final Provider<Context> applicationProvider;

  private final Provider<ResourceDelegate> resourceDelegateProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<BeansRepository> beansRepositoryProvider;

  private final Provider<NetworkHandler> networkHandlerProvider;

  private final Provider<IsEmailVerifiedUseCase> isEmailVerifiedUseCaseProvider;

  private final Provider<SaveBookMarkUseCase> saveBookMarkUseCaseProvider;

  private final Provider<DeleteBookMarkUseCase> deleteBookMarkUseCaseProvider;

  private final Provider<GetBookMarksUseCase> getBookMarksUseCaseProvider;

  private final Provider<GetBookLikesUseCase> getBookLikesUseCaseProvider;

  private final Provider<SaveBookLikeUseCase> saveBookLikeUseCaseProvider;

  private final Provider<DeleteBookLikeUseCase> deleteBookLikeUseCaseProvider;

  private final Provider<IsUserSubscribedUseCase> isUserSubscribedUseCaseProvider;

  private final Provider<LogBookOpenUseCase> logBookOpenUseCaseProvider;

  /**
   * The constructor only stores references, so no dependency is resolved and nothing is checked
   * here. A null provider is accepted at this point and only fails later, when get() dereferences
   * it.
   */
  public BookViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> applicationProvider,
      Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BeansRepository> beansRepositoryProvider,
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<IsEmailVerifiedUseCase> isEmailVerifiedUseCaseProvider,
      Provider<SaveBookMarkUseCase> saveBookMarkUseCaseProvider,
      Provider<DeleteBookMarkUseCase> deleteBookMarkUseCaseProvider,
      Provider<GetBookMarksUseCase> getBookMarksUseCaseProvider,
      Provider<GetBookLikesUseCase> getBookLikesUseCaseProvider,
      Provider<SaveBookLikeUseCase> saveBookLikeUseCaseProvider,
      Provider<DeleteBookLikeUseCase> deleteBookLikeUseCaseProvider,
      Provider<IsUserSubscribedUseCase> isUserSubscribedUseCaseProvider,
      Provider<LogBookOpenUseCase> logBookOpenUseCaseProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.applicationProvider = applicationProvider;
    this.resourceDelegateProvider = resourceDelegateProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.beansRepositoryProvider = beansRepositoryProvider;
    this.networkHandlerProvider = networkHandlerProvider;
    this.isEmailVerifiedUseCaseProvider = isEmailVerifiedUseCaseProvider;
    this.saveBookMarkUseCaseProvider = saveBookMarkUseCaseProvider;
    this.deleteBookMarkUseCaseProvider = deleteBookMarkUseCaseProvider;
    this.getBookMarksUseCaseProvider = getBookMarksUseCaseProvider;
    this.getBookLikesUseCaseProvider = getBookLikesUseCaseProvider;
    this.saveBookLikeUseCaseProvider = saveBookLikeUseCaseProvider;
    this.deleteBookLikeUseCaseProvider = deleteBookLikeUseCaseProvider;
    this.isUserSubscribedUseCaseProvider = isUserSubscribedUseCaseProvider;
    this.logBookOpenUseCaseProvider = logBookOpenUseCaseProvider;
  }

  @Override
  public BookViewModel get() {
    // The sixteen provider reads happen left to right on every call. Unscoped dependencies are
    // therefore new for each view model, while scoped ones are shared. If any provider throws,
    // construction stops before the BookViewModel constructor runs.
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get(), applicationProvider.get(), resourceDelegateProvider.get(), bookRepositoryProvider.get(), beansRepositoryProvider.get(), networkHandlerProvider.get(), isEmailVerifiedUseCaseProvider.get(), saveBookMarkUseCaseProvider.get(), deleteBookMarkUseCaseProvider.get(), getBookMarksUseCaseProvider.get(), getBookLikesUseCaseProvider.get(), saveBookLikeUseCaseProvider.get(), deleteBookLikeUseCaseProvider.get(), isUserSubscribedUseCaseProvider.get(), logBookOpenUseCaseProvider.get());
  }

  /**
   * create returns a new factory on every call and does no caching or validation of the providers
   * it is given.
   */
  public static BookViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Context> applicationProvider,
      Provider<ResourceDelegate> resourceDelegateProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<BeansRepository> beansRepositoryProvider,
      Provider<NetworkHandler> networkHandlerProvider,
      Provider<IsEmailVerifiedUseCase> isEmailVerifiedUseCaseProvider,
      Provider<SaveBookMarkUseCase> saveBookMarkUseCaseProvider,
      Provider<DeleteBookMarkUseCase> deleteBookMarkUseCaseProvider,
      Provider<GetBookMarksUseCase> getBookMarksUseCaseProvider,
      Provider<GetBookLikesUseCase> getBookLikesUseCaseProvider,
      Provider<SaveBookLikeUseCase> saveBookLikeUseCaseProvider,
      Provider<DeleteBookLikeUseCase> deleteBookLikeUseCaseProvider,
      Provider<IsUserSubscribedUseCase> isUserSubscribedUseCaseProvider,
      Provider<LogBookOpenUseCase> logBookOpenUseCaseProvider) {
    return new BookViewModel_Factory(userRepositoryProvider, ioDispatcherProvider, applicationProvider, resourceDelegateProvider, bookRepositoryProvider, beansRepositoryProvider, networkHandlerProvider, isEmailVerifiedUseCaseProvider, saveBookMarkUseCaseProvider, deleteBookMarkUseCaseProvider, getBookMarksUseCaseProvider, getBookLikesUseCaseProvider, saveBookLikeUseCaseProvider, deleteBookLikeUseCaseProvider, isUserSubscribedUseCaseProvider, logBookOpenUseCaseProvider);
  }

  /**
   * newInstance takes concrete objects instead of providers and passes them straight to the
   * constructor in the same sixteen-position order. get() relies on that order when it forwards
   * the values it reads from the providers.
   */
  public static BookViewModel newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher, Context application, ResourceDelegate resourceDelegate,
      BookRepository bookRepository, BeansRepository beansRepository,
      NetworkHandler networkHandler, IsEmailVerifiedUseCase isEmailVerifiedUseCase,
      SaveBookMarkUseCase saveBookMarkUseCase, DeleteBookMarkUseCase deleteBookMarkUseCase,
      GetBookMarksUseCase getBookMarksUseCase, GetBookLikesUseCase getBookLikesUseCase,
      SaveBookLikeUseCase saveBookLikeUseCase, DeleteBookLikeUseCase deleteBookLikeUseCase,
      IsUserSubscribedUseCase isUserSubscribedUseCase, LogBookOpenUseCase logBookOpenUseCase) {
    // If BookViewModel's constructor gains, loses or reorders a parameter, this call must change
    // together with the fields, both provider parameter lists and the argument list in get().
    return new BookViewModel(userRepository, ioDispatcher, application, resourceDelegate, bookRepository, beansRepository, networkHandler, isEmailVerifiedUseCase, saveBookMarkUseCase, deleteBookMarkUseCase, getBookMarksUseCase, getBookLikesUseCase, saveBookLikeUseCase, deleteBookLikeUseCase, isUserSubscribedUseCase, logBookOpenUseCase);
  }
}
