/*
 * Returns FirebaseModule's FirebaseRemoteConfig on each get() and has no dependencies. Because the
 * factory is stateless, create() shares one instance from the nested InstanceHolder, created when
 * that class is first touched. A null from the module raises NullPointerException.
 */
package com.beltetro.core.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig();
  }

  public static FirebaseModule_ProvideFirebaseRemoteConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig() {
    FirebaseRemoteConfig config = FirebaseModule.INSTANCE.provideFirebaseRemoteConfig();
    Preconditions.checkNotNullFromProvides(config);
    return config;
  }

  public static final class InstanceHolder {
    private static final FirebaseModule_ProvideFirebaseRemoteConfigFactory INSTANCE = new FirebaseModule_ProvideFirebaseRemoteConfigFactory();

    private InstanceHolder() {}
  }
}
