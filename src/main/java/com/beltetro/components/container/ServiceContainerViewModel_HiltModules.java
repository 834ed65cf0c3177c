/*
 * Two Dagger modules that register ServiceContainerViewModel with Hilt. BindsModule places the
 * view model into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds
 * the same name to a set of strings. The two strings must stay identical, or the key in the set
 * will not find the binding in the map.
 */
package com.beltetro.components.container;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ServiceContainerViewModel_HiltModules {

    @dagger.Module
    public static abstract class BindsModule {

        /**
         * The private constructor, together with the abstract class, means Dagger uses the binding
         * only as a declaration and never creates the module.
         */
        private BindsModule() {
        }

        /**
         * Binds the concrete view model as a ViewModel under the class-name key, so a lookup by
         * that string yields this type.
         */
        @Binds
        @IntoMap
        @StringKey("com.beltetro.components.container.ServiceContainerViewModel")
        public abstract ViewModel binds(ServiceContainerViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {

        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            // Must equal the StringKey on the map binding above.
            return "com.beltetro.components.container.ServiceContainerViewModel";
        }
    }

    private ServiceContainerViewModel_HiltModules() {
    }
}
