/*
 * Registers NotificationsViewModel with Hilt through two Dagger modules. BindsModule puts the
 * injected instance into a multibound ViewModel map under its fully qualified class name, and
 * KeyModule adds that same name to a multibound set of strings.
 */
package com.book.obmero.presentation.notifications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationsViewModel_HiltModules {
  private NotificationsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.book.obmero.presentation.notifications.NotificationsViewModel")
    public abstract ViewModel binds(NotificationsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the @StringKey value above, so the set entry and the
      // map entry name the same ViewModel.
      return "com.book.obmero.presentation.notifications.NotificationsViewModel";
    }
  }
}
