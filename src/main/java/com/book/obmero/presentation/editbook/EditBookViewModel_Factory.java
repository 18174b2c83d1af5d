/*
 * Builds EditBookViewModel instances for the dependency graph from three providers: the
 * constructor only stores them, get() reads each one and passes the values to newInstance, and
 * newInstance calls the view model constructor. Nothing is resolved when the factory itself is
 * made, so dependencies are fetched only when a view model is requested. The static create method
 * builds the factory from the same three providers.
 */
package com.book.obmero.presentation.editbook;

import com.book.obmero.editbook.EditBookRepository;
import com.book.obmero.util.ResourceDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EditBookViewModel_Factory implements Factory<EditBookViewModel> {
  private final Provider<EditBookRepository> editBookRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<ResourceDelegate> resourceDelegateProvider;

  public EditBookViewModel_Factory(Provider<EditBookRepository> editBookRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ResourceDelegate> resourceDelegateProvider) {
    this.editBookRepositoryProvider = editBookRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.resourceDelegateProvider = resourceDelegateProvider;
  }

  @Override
  public EditBookViewModel get() {
    // Each call reads every provider again and builds a new view model through newInstance, in the
    // order repository, dispatcher, resource delegate.
    return newInstance(editBookRepositoryProvider.get(), ioDispatcherProvider.get(), resourceDelegateProvider.get());
  }

  public static EditBookViewModel_Factory create(
      Provider<EditBookRepository> editBookRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<ResourceDelegate> resourceDelegateProvider) {
    return new EditBookViewModel_Factory(editBookRepositoryProvider, ioDispatcherProvider, resourceDelegateProvider);
  }

  public static EditBookViewModel newInstance(EditBookRepository editBookRepository,
      CoroutineDispatcher ioDispatcher, ResourceDelegate resourceDelegate) {
    return new EditBookViewModel(editBookRepository, ioDispatcher, resourceDelegate);
  }
}
