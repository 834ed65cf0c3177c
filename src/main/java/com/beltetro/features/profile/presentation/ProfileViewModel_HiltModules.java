/*
 * Registers ProfileViewModel with Dagger through two modules. BindsModule adds the view model to a
 * String-keyed map of ViewModel, and KeyModule adds the same class name to a set of strings.
 */
package com.beltetro.features.profile.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  /**
   * The private constructors keep these types from being instantiated; Dagger uses only their
   * static and abstract declarations.
   */
  private ProfileViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string is identical to the one KeyModule returns, so the map entry and the set
     * entry name the same class.
     */
    @Binds
    @IntoMap
    @StringKey("com.beltetro.features.profile.presentation.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.beltetro.features.profile.presentation.ProfileViewModel";
    }
  }
}
