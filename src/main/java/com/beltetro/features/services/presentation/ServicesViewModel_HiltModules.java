/*
 * Two Dagger modules register ServicesViewModel with Hilt. BindsModule places the view model into
 * a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to
 * a set of strings.
 */
package com.beltetro.features.services.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ServicesViewModel_HiltModules {
    @dagger.Module
    public abstract static class BindsModule {
        /**
         * This map key must stay identical to the string returned by KeyModule.provide(), because
         * both name the same class.
         */
        @Binds
        @IntoMap
        @StringKey("com.beltetro.features.services.presentation.ServicesViewModel")
        public abstract ViewModel binds(ServicesViewModel vm);

        private BindsModule() {
        }
    }

    @dagger.Module
    public static final class KeyModule {
        @Provides
        @IntoSet
        public static String provide() {
            return "com.beltetro.features.services.presentation.ServicesViewModel";
        }

        private KeyModule() {
        }
    }

    private ServicesViewModel_HiltModules() {
    }
}
