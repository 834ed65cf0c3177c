/*
 * Supplies KeyModule's view-model key string as a Factory. create returns one shared instance kept
 * in InstanceHolder, and both get and the static provide go through the module call and a null
 * check.
 */
package com.beltetro.features.delete_account.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = DeleteAccountViewModel_HiltModules.KeyModule.provide();
    // Fails if the module provided null
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * Holder class delays building the single factory until create first touches it, relying on JVM
   * class initialization for lazy, once-only setup.
   */
  public static final class InstanceHolder {
    private static final DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
