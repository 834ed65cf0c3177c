/*
 * Dagger factory that exposes the view model key string from
 * NotificationListViewModel_HiltModules.KeyModule. create() returns a single lazily created
 * instance, and get() defers to the static provide().
 */
package com.beltetro.features.notification_list.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NotificationListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = NotificationListViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException if KeyModule returns null, which keeps null out of the key set.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final NotificationListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
