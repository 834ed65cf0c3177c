/*
 * Supplies the RideShareViewModel key string to Dagger through one shared, stateless factory whose
 * get just returns the checked result of KeyModule.provide.
 */
package com.beltetro.features.rideshare.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RideShareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RideShareViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns the value of KeyModule.provide after checking it is not null.
   */
  public static String provide() {
    String key = RideShareViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The nested holder is initialized only when create first reads INSTANCE, so the shared factory
   * is built lazily; class initialization runs once, so every create call returns the same object.
   */
  public static final class InstanceHolder {
    private static final RideShareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RideShareViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
