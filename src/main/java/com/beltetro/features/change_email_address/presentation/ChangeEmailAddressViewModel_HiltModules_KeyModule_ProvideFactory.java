/*
 * Supplies KeyModule's class-name key through a Dagger factory, shared as a single instance.
 */
package com.beltetro.features.change_email_address.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeEmailAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangeEmailAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is only initialized on first use, so the single instance is created the first
    // time create is called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ChangeEmailAddressViewModel_HiltModules.KeyModule.provide();
    // Throws if KeyModule.provide ever returns null, instead of passing null into the key set.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final ChangeEmailAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeEmailAddressViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
