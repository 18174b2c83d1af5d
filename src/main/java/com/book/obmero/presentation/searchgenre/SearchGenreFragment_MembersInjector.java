/*
 * Fills a SearchGenreFragment's injectable fields with a navigator and a resource delegate, each
 * taken from its own provider. The navigator goes through the base fragment's injector, because
 * that field belongs to the parent class. The resource delegate is written straight into the
 * fragment's own field.
 */
package com.book.obmero.presentation.searchgenre;

import com.book.obmero.domain.navigation.NavigatorImpl;
import com.book.obmero.presentation.base.BaseFragment_MembersInjector;
import com.book.obmero.util.ResourceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchGenreFragment_MembersInjector implements MembersInjector<SearchGenreFragment> {
  private final Provider<NavigatorImpl> navigatorProvider;

  private final Provider<ResourceDelegate> resourceDelegateProvider;

  public SearchGenreFragment_MembersInjector(Provider<NavigatorImpl> navigatorProvider,
      Provider<ResourceDelegate> resourceDelegateProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourceDelegateProvider = resourceDelegateProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector.
   */
  public static MembersInjector<SearchGenreFragment> create(
      Provider<NavigatorImpl> navigatorProvider, Provider<ResourceDelegate> resourceDelegateProvider) {
    return new SearchGenreFragment_MembersInjector(navigatorProvider, resourceDelegateProvider);
  }

  @Override
  public void injectMembers(SearchGenreFragment instance) {
    // Inherited fields are set first through the base class's own injector, then the subclass
    // field below.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectResourceDelegate(instance, resourceDelegateProvider.get());
  }

  /**
   * A direct field write, so resourceDelegate cannot be private; the value is not checked for
   * null.
   */
  public static void injectResourceDelegate(SearchGenreFragment instance,
      ResourceDelegate resourceDelegate) {
    instance.resourceDelegate = resourceDelegate;
  }
}
