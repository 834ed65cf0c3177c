/*
 * Registers DeleteAccountViewModel with Hilt through two Dagger modules that share its fully
 * qualified class name: KeyModule adds that string to a set of view-model keys, and BindsModule
 * puts the view model into a ViewModel map under the same key.
 */
package com.beltetro.features.delete_account.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeleteAccountViewModel_HiltModules {
  private DeleteAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.beltetro.features.delete_account.presentation.DeleteAccountViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The StringKey must equal the string KeyModule provides, or the map entry would not match the
     * registered key.
     */
    @Binds
    @IntoMap
    @StringKey("com.beltetro.features.delete_account.presentation.DeleteAccountViewModel")
    public abstract ViewModel binds(DeleteAccountViewModel vm);
  }
}
