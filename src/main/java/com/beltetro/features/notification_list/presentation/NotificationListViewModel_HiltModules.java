/*
 * Registers NotificationListViewModel with Hilt. BindsModule puts the instance into a ViewModel
 * map under its fully qualified class name, and KeyModule adds that same name to a set of strings.
 */
package com.beltetro.features.notification_list.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NotificationListViewModel_HiltModules {
  private NotificationListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.beltetro.features.notification_list.presentation.NotificationListViewModel")
    public abstract ViewModel binds(NotificationListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string equals the StringKey on binds, so the set entry and the map entry name the
      // same view model.
      return "com.beltetro.features.notification_list.presentation.NotificationListViewModel";
    }
  }
}
