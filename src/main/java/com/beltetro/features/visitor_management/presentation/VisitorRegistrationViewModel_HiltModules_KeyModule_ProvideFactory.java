/*
 * Dagger factory for the string that KeyModule contributes. One shared instance is handed out
 * through a holder class, and each get returns the module's key after a null check.
 */
package com.beltetro.features.visitor_management.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VisitorRegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VisitorRegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is loaded only on the first create call, and the JVM initializes INSTANCE
    // once, so every caller gets the same factory.
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static path shared by get; it calls the module method on each request instead of caching the
   * result.
   */
  public static String provide() {
    String key = VisitorRegistrationViewModel_HiltModules.KeyModule.provide();
    // A null from the module method fails here rather than reaching the key set.
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final VisitorRegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisitorRegistrationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
