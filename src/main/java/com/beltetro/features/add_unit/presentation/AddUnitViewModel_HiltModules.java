/*
 * Declares two Dagger modules that register AddUnitViewModel by its fully qualified class name.
 * One binds the view model into a map of ViewModel keyed by that name, and the other adds the same
 * name string to a set of strings.
 */
package com.beltetro.features.add_unit.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddUnitViewModel_HiltModules {
  private AddUnitViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.beltetro.features.add_unit.presentation.AddUnitViewModel")
    public abstract ViewModel binds(AddUnitViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    @Provides
    @IntoSet
    public static String provide() {
      return "com.beltetro.features.add_unit.presentation.AddUnitViewModel";
    }

    private KeyModule() {
    }
  }
}
