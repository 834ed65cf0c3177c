/*
 * Provides the change-username view model key string through one shared, stateless factory. create
 * always returns the InstanceHolder instance, built when that holder class is first used, and get
 * and provide both read KeyModule.provide and check that the result is not null.
 */
package com.beltetro.features.change_username.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangeUsernameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangeUsernameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = ChangeUsernameViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final ChangeUsernameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeUsernameViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
