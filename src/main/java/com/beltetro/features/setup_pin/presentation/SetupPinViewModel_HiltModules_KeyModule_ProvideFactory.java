/*
 * A stateless Dagger factory for the SetupPinViewModel key string. create() returns one shared
 * instance, and both get() and the static provide() return the value of KeyModule.provide() after
 * a null check.
 */
package com.beltetro.features.setup_pin.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SetupPinViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }

    public static SetupPinViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = SetupPinViewModel_HiltModules.KeyModule.provide();
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    /**
     * The nested holder creates the shared instance on the first call to create(), relying on JVM
     * class initialization to make that creation happen once.
     */
    public static final class InstanceHolder {
        private static final SetupPinViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetupPinViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
