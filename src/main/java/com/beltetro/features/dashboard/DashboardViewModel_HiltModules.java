/*
 * Groups the two Hilt modules that register DashboardViewModel. BindsModule puts it into a
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to a
 * string set. The two string literals are equal, and changing one without the other would separate
 * the map key from the set entry.
 */
package com.beltetro.features.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DashboardViewModel_HiltModules {
  private DashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @StringKey("com.beltetro.features.dashboard.DashboardViewModel")
    @IntoMap
    public abstract ViewModel binds(DashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.beltetro.features.dashboard.DashboardViewModel";
    }
  }
}
