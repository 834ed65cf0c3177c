/*
 * Two Dagger modules register SetupPinViewModel with Hilt. BindsModule binds it into a map of
 * ViewModel under its fully qualified class name, and KeyModule contributes that same name to a
 * set of strings.
 */
package com.beltetro.features.setup_pin.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SetupPinViewModel_HiltModules {
    @dagger.Module
    public abstract static class BindsModule {
        /**
         * This key must match the string that KeyModule.provide() returns.
         */
        @Binds
        @IntoMap
        @StringKey("com.beltetro.features.setup_pin.presentation.SetupPinViewModel")
        public abstract ViewModel binds(SetupPinViewModel vm);

        private BindsModule() {
        }
    }

    @dagger.Module
    public static final class KeyModule {
        @Provides
        @IntoSet
        public static String provide() {
            return "com.beltetro.features.setup_pin.presentation.SetupPinViewModel";
        }

        private KeyModule() {
        }
    }

    /**
     * The private constructor keeps this holder class from being instantiated.
     */
    private SetupPinViewModel_HiltModules() {
    }
}
