/*
 * Exposes KeyModule.provide as a Dagger Factory of String. create always returns one shared
 * instance held in InstanceHolder. get and the static provide both return the key only after
 * Preconditions.checkNotNullFromProvides has confirmed it is not null.
 */
package com.beltetro.features.electronic_history.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ElectronicHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ElectronicHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ElectronicHistoryViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The nested holder delays building the shared instance until create first reads INSTANCE,
   * relying on the JVM's lazy class initialization.
   */
  public static final class InstanceHolder {
    private static final ElectronicHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ElectronicHistoryViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
