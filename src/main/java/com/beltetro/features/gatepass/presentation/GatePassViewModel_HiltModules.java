/*
 * Registers the gate pass view model with Hilt by binding it into a ViewModel map keyed by its
 * class name and adding that same name to a key set.
 */
package com.beltetro.features.gatepass.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GatePassViewModel_HiltModules {

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.beltetro.features.gatepass.presentation.GatePassViewModel")
    public abstract ViewModel binds(GatePassViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the map key on binds; if the two differ, the name in
      // the key set will not match the bound view model.
      return "com.beltetro.features.gatepass.presentation.GatePassViewModel";
    }
  }

  private GatePassViewModel_HiltModules() {
  }
}
