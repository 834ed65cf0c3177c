/*
 * Builds a LocationHelper from a FusedLocationProviderClient and the Application, each taken from
 * its own provider and passed to HelperModule.providesLocationHelper. The client provider has the
 * type that HelperModule_ProvidesFusedLocationProviderClientFactory yields, and that factory
 * itself needs the Application. Nothing is cached here, so each get() resolves both inputs and
 * calls the module anew.
 */
package com.beltetro.core.di;

import android.app.Application;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.beltetro.shared.interfaces.LocationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvidesLocationHelperFactory implements Factory<LocationHelper> {
  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  private final Provider<Application> applicationProvider;

  public HelperModule_ProvidesLocationHelperFactory(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<Application> applicationProvider) {
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationHelper get() {
    // Arguments are evaluated left to right, so the client is resolved before the Application, and
    // an exception from the client lookup skips the second lookup.
    return providesLocationHelper(fusedLocationProviderClientProvider.get(), applicationProvider.get());
  }

  public static HelperModule_ProvidesLocationHelperFactory create(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<Application> applicationProvider) {
    return new HelperModule_ProvidesLocationHelperFactory(fusedLocationProviderClientProvider, applicationProvider);
  }

  public static LocationHelper providesLocationHelper(
      FusedLocationProviderClient fusedLocationProviderClient, Application application) {
    LocationHelper helper = HelperModule.INSTANCE.providesLocationHelper(fusedLocationProviderClient, application);
    Preconditions.checkNotNullFromProvides(helper);
    return helper;
  }
}
