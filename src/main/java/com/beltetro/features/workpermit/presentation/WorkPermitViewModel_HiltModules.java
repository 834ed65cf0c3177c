/*
 * Registers WorkPermitViewModel with Dagger multibindings. BindsModule puts it into a ViewModel
 * map under its fully qualified class name, and KeyModule adds the same name to a string set. The
 * two string literals must stay identical and match the class.
 */
package com.beltetro.features.workpermit.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WorkPermitViewModel_HiltModules {
  /**
   * Private constructors here and in both nested classes keep these holders from being
   * instantiated.
   */
  private WorkPermitViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.beltetro.features.workpermit.presentation.WorkPermitViewModel")
    public abstract ViewModel binds(WorkPermitViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.beltetro.features.workpermit.presentation.WorkPermitViewModel";
    }
  }
}
