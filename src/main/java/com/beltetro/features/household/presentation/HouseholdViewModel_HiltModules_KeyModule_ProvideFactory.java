/*
 * Supplies the HouseholdViewModel key string to Dagger as a Factory. It shares one stateless
 * instance and checks the value from KeyModule for null on every request.
 */
package com.beltetro.features.household.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HouseholdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HouseholdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The key comes from KeyModule and passes through Preconditions.checkNotNullFromProvides before it is returned.
    String key = HouseholdViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The nested holder class is initialised only when create first reads INSTANCE, so the singleton
   * is built lazily and only once.
   */
  public static final class InstanceHolder {
    private static final HouseholdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HouseholdViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
