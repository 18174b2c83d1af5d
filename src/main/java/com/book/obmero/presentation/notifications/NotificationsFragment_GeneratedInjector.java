/*
 * Declares the method Hilt calls to inject dependencies into NotificationsFragment.
 */
package com.book.obmero.presentation.notifications;

public interface NotificationsFragment_GeneratedInjector {
  void injectNotificationsFragment(NotificationsFragment notificationsFragment);
}
