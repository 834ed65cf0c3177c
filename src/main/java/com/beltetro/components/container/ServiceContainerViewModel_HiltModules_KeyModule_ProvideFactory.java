/*
 * Dagger factory for the string key that KeyModule provides. It holds no state, so one shared
 * instance from InstanceHolder serves every caller, and both get and the static provide return the
 * same class-name string.
 */
package com.beltetro.components.container;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceContainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override // javax.inject.Provider
    public String get() {
        return provide();
    }

    public static ServiceContainerViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // The holder class is initialised by the JVM on first access, so the single instance is
        // created lazily and only once.
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        String key = ServiceContainerViewModel_HiltModules.KeyModule.provide();
        // Throws if the module returns null; the KeyModule method returns a constant string, so
        // this check passes.
        Preconditions.checkNotNullFromProvides(key);
        return key;
    }

    public static final class InstanceHolder {
        private static final ServiceContainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ServiceContainerViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
