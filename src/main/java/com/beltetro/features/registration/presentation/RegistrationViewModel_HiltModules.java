/*
 * Registers RegistrationViewModel with Hilt through two Dagger modules. BindsModule puts the view
 * model into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that
 * same name to a set of strings.
 */
package com.beltetro.features.registration.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegistrationViewModel_HiltModules {
  private RegistrationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.beltetro.features.registration.presentation.RegistrationViewModel")
    public abstract ViewModel binds(RegistrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey on binds and to the class's actual package and name.
      return "com.beltetro.features.registration.presentation.RegistrationViewModel";
    }
  }
}
