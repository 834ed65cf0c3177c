/*
 * Registers UnblockPinViewModel with Hilt by its fully qualified class name. BindsModule binds the
 * view model into a String-keyed ViewModel map, and KeyModule contributes the same name to a
 * String set.
 */
package com.beltetro.features.unblock_pin.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UnblockPinViewModel_HiltModules {
  private UnblockPinViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.beltetro.features.unblock_pin.presentation.UnblockPinViewModel")
    public abstract ViewModel binds(UnblockPinViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the @StringKey value in BindsModule exactly.
      return "com.beltetro.features.unblock_pin.presentation.UnblockPinViewModel";
    }
  }
}
