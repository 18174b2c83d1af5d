/*
 * Opens a NotificationDb from a Context by calling DatabaseModule.INSTANCE.providesNotificationDb.
 * Every get fetches the Context from the injected provider and runs the module method again. Any
 * single-instance behaviour must therefore come from the module or from scoping, and a null result
 * throws NullPointerException through checkNotNullFromProvides.
 */
package com.book.obmero.di;

import android.content.Context;

import com.com.obmero.database.notifications.NotificationDb;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvidesNotificationDbFactory implements Factory<NotificationDb> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvidesNotificationDbFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationDb get() {
    return providesNotificationDb(contextProvider.get());
  }

  public static DatabaseModule_ProvidesNotificationDbFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvidesNotificationDbFactory(contextProvider);
  }

  public static NotificationDb providesNotificationDb(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesNotificationDb(context));
  }
}
