/*
 * Holds the two Hilt modules that register PetRegistrationViewModel. BindsModule puts the view
 * model into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that
 * same name to a set of strings. The outer class and both modules have private constructors, so no
 * outside code can create them.
 */
package com.beltetro.features.pet_registration.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PetRegistrationViewModel_HiltModules {
  private PetRegistrationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.beltetro.features.pet_registration.presentation.PetRegistrationViewModel")
    public abstract ViewModel binds(PetRegistrationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.beltetro.features.pet_registration.presentation.PetRegistrationViewModel";
    }
  }
}
