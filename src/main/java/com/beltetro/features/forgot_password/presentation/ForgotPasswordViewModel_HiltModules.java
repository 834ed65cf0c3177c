/*
 * Registers ForgotPasswordViewModel with Hilt's ViewModel multibindings. KeyModule adds the
 * class's fully qualified name to a String set, and BindsModule maps the same name to the
 * ViewModel. The two string literals must stay identical so the key set and the map agree.
 */
package com.beltetro.features.forgot_password.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgotPasswordViewModel_HiltModules {
  /**
   * Private so the holder is never instantiated; it only groups the two nested modules.
   */
  private ForgotPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The set entry must match the StringKey in BindsModule character for character.
      return "com.beltetro.features.forgot_password.presentation.ForgotPasswordViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.beltetro.features.forgot_password.presentation.ForgotPasswordViewModel")
    public abstract ViewModel binds(ForgotPasswordViewModel vm);
  }
}
