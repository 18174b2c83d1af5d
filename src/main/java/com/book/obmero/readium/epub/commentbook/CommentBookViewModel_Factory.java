/*
 * Builds CommentBookViewModel instances from three providers: the user comments repository, an IO
 * coroutine dispatcher and a process-wide coroutine scope. create only stores the providers. Each
 * get() then reads every provider once and hands the results to newInstance, so dependencies are
 * resolved per view model and not when the factory is built.
 */
package com.book.obmero.readium.epub.commentbook;

import com.book.obmero.usercomments.UserCommentsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class CommentBookViewModel_Factory implements Factory<CommentBookViewModel> {
  private final Provider<UserCommentsRepository> userCommentsRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<CoroutineScope> processScopeProvider;

  public CommentBookViewModel_Factory(
      Provider<UserCommentsRepository> userCommentsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> processScopeProvider) {
    this.userCommentsRepositoryProvider = userCommentsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.processScopeProvider = processScopeProvider;
  }

  @Override
  public CommentBookViewModel get() {
    // Providers are queried left to right. If the repository provider throws, the dispatcher and
    // scope providers are never asked.
    return newInstance(userCommentsRepositoryProvider.get(), ioDispatcherProvider.get(), processScopeProvider.get());
  }

  public static CommentBookViewModel_Factory create(
      Provider<UserCommentsRepository> userCommentsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineScope> processScopeProvider) {
    return new CommentBookViewModel_Factory(userCommentsRepositoryProvider, ioDispatcherProvider, processScopeProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model without a
   * factory. The argument order must match the view model constructor exactly, since two of the
   * three types alone would not catch a swapped dispatcher and scope.
   */
  public static CommentBookViewModel newInstance(
      UserCommentsRepository userCommentsRepository, CoroutineDispatcher ioDispatcher,
      CoroutineScope processScope) {
    return new CommentBookViewModel(userCommentsRepository, ioDispatcher, processScope);
  }
}
