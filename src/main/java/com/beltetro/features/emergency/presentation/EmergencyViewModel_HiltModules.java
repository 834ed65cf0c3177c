/*
 * Registers EmergencyViewModel for Hilt: BindsModule binds it into a ViewModel map under its class
 * name, and KeyModule contributes that same name to a string set.
 */
package com.beltetro.features.emergency.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EmergencyViewModel_HiltModules {
  private EmergencyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.beltetro.features.emergency.presentation.EmergencyViewModel")
    public abstract ViewModel binds(EmergencyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.beltetro.features.emergency.presentation.EmergencyViewModel";
    }
  }
}
