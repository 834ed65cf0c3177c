/*
 * Dagger factory for the String that KeyModule contributes. get, provide and the instance returned
 * by create all lead to KeyModule.provide, with a null check applied to its result.
 */
package com.beltetro.features.household_registration.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseholdRegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HouseholdRegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no state, so create returns one shared instance, made when InstanceHolder is
    // first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = HouseholdRegistrationViewModel_HiltModules.KeyModule.provide();
    // A null key from the module method throws here instead of entering the set.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final HouseholdRegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HouseholdRegistrationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
