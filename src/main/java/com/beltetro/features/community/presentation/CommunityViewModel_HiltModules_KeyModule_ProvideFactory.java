/*
 * Supplies the community view model key string from one shared factory: create returns the
 * InstanceHolder singleton, built when that holder class is first used, and get and provide both
 * return KeyModule.provide after a null check.
 */
package com.beltetro.features.community.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommunityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommunityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = CommunityViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  public static final class InstanceHolder {
    private static final CommunityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommunityViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
