/*
 * Registers ChangePasswordViewModel with Hilt through two Dagger modules. One binds the class into
 * a map of ViewModels keyed by its fully qualified name, and the other adds that same name to a
 * set of keys.
 */
package com.beltetro.features.change_password.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangePasswordViewModel_HiltModules {
  private ChangePasswordViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.beltetro.features.change_password.presentation.ChangePasswordViewModel")
    public abstract ViewModel binds(ChangePasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.beltetro.features.change_password.presentation.ChangePasswordViewModel";
    }
  }
}
