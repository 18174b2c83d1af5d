/*
 * Fills the injectable fields of an OnBoardingGenresFragment from two providers. injectMembers()
 * first sets the navigator that BaseFragment declares, by delegating to BaseFragment's own
 * injector, then sets the fragment's resourceDelegate field through the static helper. create()
 * only wraps the providers, so nothing is resolved until injectMembers() runs on a concrete
 * fragment.
 */
package com.book.obmero.presentation.onboarding.genres;

import com.book.obmero.domain.navigation.NavigatorImpl;
import com.book.obmero.presentation.base.BaseFragment_MembersInjector;
import com.book.obmero.util.ResourceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnBoardingGenresFragment_MembersInjector implements MembersInjector<OnBoardingGenresFragment> {
  private final Provider<NavigatorImpl> navigatorProvider;

  private final Provider<ResourceDelegate> resourceDelegateProvider;

  public OnBoardingGenresFragment_MembersInjector(Provider<NavigatorImpl> navigatorProvider,
      Provider<ResourceDelegate> resourceDelegateProvider) {
    this.navigatorProvider = navigatorProvider;
    this.resourceDelegateProvider = resourceDelegateProvider;
  }

  public static MembersInjector<OnBoardingGenresFragment> create(
      Provider<NavigatorImpl> navigatorProvider,
      Provider<ResourceDelegate> resourceDelegateProvider) {
    return new OnBoardingGenresFragment_MembersInjector(navigatorProvider, resourceDelegateProvider);
  }

  @Override
  public void injectMembers(OnBoardingGenresFragment instance) {
    // The inherited navigator field is set through BaseFragment_MembersInjector, so changes to how
    // BaseFragment stores it stay in one place; this line runs before the subclass field below.
    BaseFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectResourceDelegate(instance, resourceDelegateProvider.get());
  }

  public static void injectResourceDelegate(OnBoardingGenresFragment instance,
      ResourceDelegate resourceDelegate) {
    // Writes the field directly, so resourceDelegate must stay non-private and visible within this
    // package.
    instance.resourceDelegate = resourceDelegate;
  }
}
