/*
 * Registers MergeAccountViewModel with the view model machinery through two modules. BindsModule
 * adds it to a map of ViewModel bindings keyed by its fully qualified class name, and KeyModule
 * adds that same name to a set of strings. The matching string is what pairs the map entry with
 * the set entry.
 */
package com.beltetro.features.merge_account.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class MergeAccountViewModel_HiltModules {
  private MergeAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.beltetro.features.merge_account.presentation.MergeAccountViewModel")
    public abstract ViewModel binds(MergeAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.beltetro.features.merge_account.presentation.MergeAccountViewModel";
    }
  }
}
