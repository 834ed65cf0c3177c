/*
 * Dagger factory that builds LocationHelperImpl from a FusedLocationProviderClient and the
 * Application. Both providers are stored at construction and resolved only inside get, so the
 * location client and the Application are looked up once per created helper.
 */
package com.beltetro.shared.helpers;

import android.app.Application;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationHelperImpl_Factory implements Factory<LocationHelperImpl> {
  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  private final Provider<Application> applicationProvider;

  public LocationHelperImpl_Factory(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<Application> applicationProvider) {
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationHelperImpl get() {
    // The location client comes first and the Application second, matching the LocationHelperImpl
    // constructor.
    return newInstance(fusedLocationProviderClientProvider.get(), applicationProvider.get());
  }

  public static LocationHelperImpl_Factory create(
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<Application> applicationProvider) {
    return new LocationHelperImpl_Factory(fusedLocationProviderClientProvider, applicationProvider);
  }

  /**
   * Lets callers that already hold both dependencies skip the providers entirely.
   */
  public static LocationHelperImpl newInstance(
      FusedLocationProviderClient fusedLocationProviderClient, Application application) {
    return new LocationHelperImpl(fusedLocationProviderClient, application);
  }
}
