/*
 * Groups the two Dagger modules that register HouseholdRegistrationViewModel. BindsModule adds the
 * view model to a String-keyed map of ViewModel bindings, and KeyModule adds the same fully
 * qualified name to a set of Strings.
 */
package com.beltetro.features.household_registration.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HouseholdRegistrationViewModel_HiltModules {
  /**
   * The private constructor keeps this grouping class from being instantiated elsewhere.
   */
  private HouseholdRegistrationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key matches the string KeyModule contributes, so both multibindings name the view
     * model by one key. Changing one without the other makes them disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.beltetro.features.household_registration.presentation.HouseholdRegistrationViewModel")
    public abstract ViewModel binds(HouseholdRegistrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.beltetro.features.household_registration.presentation.HouseholdRegistrationViewModel";
    }
  }
}
