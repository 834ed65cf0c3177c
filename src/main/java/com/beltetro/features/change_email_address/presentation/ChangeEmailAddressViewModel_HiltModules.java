/*
 * Registers ChangeEmailAddressViewModel with Hilt. BindsModule puts it into a ViewModel map under
 * its fully qualified class name, and KeyModule adds that same name to a string set.
 */
package com.beltetro.features.change_email_address.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChangeEmailAddressViewModel_HiltModules {
  private ChangeEmailAddressViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.beltetro.features.change_email_address.presentation.ChangeEmailAddressViewModel")
    public abstract ViewModel binds(ChangeEmailAddressViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.beltetro.features.change_email_address.presentation.ChangeEmailAddressViewModel";
    }
  }
}
