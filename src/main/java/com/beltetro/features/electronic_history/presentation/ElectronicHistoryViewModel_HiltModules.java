/*
 * Registers ElectronicHistoryViewModel with Hilt's view-model machinery through two Dagger
 * modules: BindsModule puts the view model into a ViewModel map keyed by its fully qualified class
 * name, and KeyModule adds the same name to a set of strings.
 */
package com.beltetro.features.electronic_history.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ElectronicHistoryViewModel_HiltModules {
  private ElectronicHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same literal that KeyModule.provide returns, so renaming or moving the
     * class means updating both strings.
     */
    @Binds
    @IntoMap
    @StringKey("com.beltetro.features.electronic_history.presentation.ElectronicHistoryViewModel")
    public abstract ViewModel binds(ElectronicHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.beltetro.features.electronic_history.presentation.ElectronicHistoryViewModel";
    }
  }
}
