/*
 * Exposes KeyModule's view model name as a Dagger Factory of String. create() returns one shared
 * instance from InstanceHolder, and get() and provide() both return the key after a non-null
 * check.
 */
package com.beltetro.features.unblock_pin.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnblockPinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UnblockPinViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = UnblockPinViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first initialised, which happens on the first create() call.
     */
    private static final UnblockPinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UnblockPinViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
