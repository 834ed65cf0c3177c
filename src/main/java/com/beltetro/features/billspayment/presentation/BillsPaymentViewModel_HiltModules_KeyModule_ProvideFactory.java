/*
 * Exposes KeyModule.provide as a single shared Dagger factory for the view model's key string.
 */
package com.beltetro.features.billspayment.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillsPaymentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BillsPaymentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call returns the same instance. The holder class creates it on first use, and the
    // JVM's class initialization makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = BillsPaymentViewModel_HiltModules.KeyModule.provide();
    // Throws NullPointerException if the module returns null, so a null key never reaches Dagger.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final BillsPaymentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BillsPaymentViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
