/*
 * Turns a NotificationDb into a NotificationsDao by calling
 * DatabaseModule.INSTANCE.providesNotificationsDao. On every get the database is fetched from
 * dbProvider and the module method runs again. Whether successive DAOs share one database depends
 * on how that provider is scoped, and a null DAO throws NullPointerException through
 * checkNotNullFromProvides.
 */
package com.book.obmero.di;

import com.com.obmero.database.notifications.NotificationDb;
import com.com.obmero.database.notifications.NotificationsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvidesNotificationsDaoFactory implements Factory<NotificationsDao> {
  private final Provider<NotificationDb> dbProvider;

  public DatabaseModule_ProvidesNotificationsDaoFactory(Provider<NotificationDb> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public NotificationsDao get() {
    return providesNotificationsDao(dbProvider.get());
  }

  // Each call wraps the given provider in a new factory, since the provider is this factory's only
  // state.
  public static DatabaseModule_ProvidesNotificationsDaoFactory create(
      Provider<NotificationDb> dbProvider) {
    return new DatabaseModule_ProvidesNotificationsDaoFactory(dbProvider);
  }

  public static NotificationsDao providesNotificationsDao(NotificationDb db) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.providesNotificationsDao(db));
  }
}
