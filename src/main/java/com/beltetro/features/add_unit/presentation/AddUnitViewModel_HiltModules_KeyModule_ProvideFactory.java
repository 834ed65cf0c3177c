/*
 * Exposes KeyModule.provide as a stateless Dagger Factory of String and shares one lazily created
 * instance through a holder class.
 */
package com.beltetro.features.add_unit.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddUnitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddUnitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first use, so the single factory instance is created when
    // create is first called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws NullPointerException if provide returns null; the shown provide returns a fixed
    // literal.
    return Preconditions.checkNotNullFromProvides(AddUnitViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final AddUnitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddUnitViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
