/*
 * Declares two Dagger modules that register RideShareViewModel: one binds it into a string-keyed
 * ViewModel map, the other adds the same name string to a key set.
 */
package com.beltetro.features.rideshare.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RideShareViewModel_HiltModules {
  private RideShareViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.beltetro.features.rideshare.presentation.RideShareViewModel")
    public abstract ViewModel binds(RideShareViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.beltetro.features.rideshare.presentation.RideShareViewModel";
    }
  }
}
