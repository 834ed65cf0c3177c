/*
 * Registers CommunityViewModel with the view model multibindings: BindsModule maps its fully
 * qualified class name to the view model as a ViewModel, and KeyModule contributes the same name
 * to a set of strings.
 */
package com.beltetro.features.community.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * This module is used to help generate Hilt modules for the android app.
 */
public final class CommunityViewModel_HiltModules {
  private CommunityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.beltetro.features.community.presentation.CommunityViewModel")
    public abstract ViewModel binds(CommunityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey on BindsModule.binds so both entries name the same view model.
      return "com.beltetro.features.community.presentation.CommunityViewModel";
    }
  }
}
