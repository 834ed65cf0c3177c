/*
 * Declares two Dagger modules that register BillsPaymentViewModel under its fully qualified class
 * name. One module adds that name to a set of keys. The other binds the view model into a map
 * under the same key.
 */
package com.beltetro.features.billspayment.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BillsPaymentViewModel_HiltModules {
  private BillsPaymentViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {

      // This string must match the StringKey on binds character for character, because the set
      // entry and the map key are paired only by value.
      return "com.beltetro.features.billspayment.presentation.BillsPaymentViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.beltetro.features.billspayment.presentation.BillsPaymentViewModel")
    public abstract ViewModel binds(BillsPaymentViewModel vm);
  }
}
