/*
 * Dagger factory for the key string from KeyModule. get and provide both return
 * KeyModule.provide() after a not-null check, and create hands out one shared factory instance.
 */
package com.beltetro.features.workpermit.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkPermitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorkPermitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WorkPermitViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built when create first touches this holder class, and JVM class initialization
   * makes that happen once.
   */
  public static final class InstanceHolder {
    private static final WorkPermitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkPermitViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
