/*
 * Exposes the string from AnnouncementDetailsViewModel_HiltModules.KeyModule as a Factory. create
 * returns one shared instance held by InstanceHolder, and get and the static provide both return
 * the key after a null check.
 */
package com.beltetro.features.announcement.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnnouncementDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AnnouncementDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return AnnouncementDetailsViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static String provide() {
    String key = AnnouncementDetailsViewModel_HiltModules.KeyModule.provide();
    Preconditions.checkNotNullFromProvides(key);
    return key;
  }

  /**
   * The holder is loaded on the first create call, so under the JVM's class-initialization rules
   * the single instance is built once, at that point.
   */
  public static final class InstanceHolder {
    private static final AnnouncementDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AnnouncementDetailsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
