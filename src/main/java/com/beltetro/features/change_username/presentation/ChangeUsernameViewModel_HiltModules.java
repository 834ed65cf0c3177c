/*
 * Registers ChangeUsernameViewModel with the view model multibindings: BindsModule puts it into a
 * map of ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a
 * set of strings.
 */
package com.beltetro.features.change_username.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * This module is used to help generate Hilt modules for the android app.
 */
public final class ChangeUsernameViewModel_HiltModules {
  private ChangeUsernameViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.beltetro.features.change_username.presentation.ChangeUsernameViewModel")
    public abstract ViewModel binds(ChangeUsernameViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.beltetro.features.change_username.presentation.ChangeUsernameViewModel";
    }
  }
}
