/*
 * Registers HomeViewModel through two Dagger modules nested in a holder class with a private
 * constructor.
 */
package com.beltetro.features.home.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds HomeViewModel into a map of ViewModel, keyed by its fully qualified class name. The
     * key string must equal the one KeyModule provides.
     */
    @Binds
    @IntoMap
    @StringKey("com.beltetro.features.home.presentation.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds that same class name to a set of strings, a second registration made alongside the map
     * entry.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.beltetro.features.home.presentation.HomeViewModel";
    }
  }
}
