/*
 * Hilt modules that register VisitorRegistrationViewModel under its fully qualified class name.
 * BindsModule puts the ViewModel into a string-keyed map of ViewModel bindings, and KeyModule adds
 * the same name string to a set of keys. The two literals must stay identical for the map entry
 * and the key set to match.
 */
package com.beltetro.features.visitor_management.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VisitorRegistrationViewModel_HiltModules {
  private VisitorRegistrationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string returned by KeyModule.provide below.
     */
    @Binds
    @IntoMap
    @StringKey("com.beltetro.features.visitor_management.presentation.VisitorRegistrationViewModel")
    public abstract ViewModel binds(VisitorRegistrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one string to the set of keys; it returns the same literal used as BindsModule's
     * map key.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.beltetro.features.visitor_management.presentation.VisitorRegistrationViewModel";
    }
  }
}
