/*
 * Hands Dagger the view model's key string through one shared factory instance, delegating to the
 * key module and rejecting null.
 */
package com.beltetro.features.gatepass.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GatePassViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GatePassViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class delays creating the single instance until create is first called, and class
    // initialization runs that creation once even under concurrent calls.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = GatePassViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final GatePassViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GatePassViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
