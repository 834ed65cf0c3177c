/*
 * Provides a FusedLocationProviderClient by passing the Application from its provider to
 * HelperModule.providesFusedLocationProviderClient. Its output is the client type that
 * HelperModule_ProvidesLocationHelperFactory takes in. Because it holds a provider, create() makes
 * a fresh factory each time. Nothing is cached, so every get() asks the module for a client again,
 * and a null result is rejected with NullPointerException.
 */
package com.beltetro.core.di;

import android.app.Application;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvidesFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final Provider<Application> applicationProvider;

  public HelperModule_ProvidesFusedLocationProviderClientFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return providesFusedLocationProviderClient(applicationProvider.get());
  }

  public static HelperModule_ProvidesFusedLocationProviderClientFactory create(
      Provider<Application> applicationProvider) {
    return new HelperModule_ProvidesFusedLocationProviderClientFactory(applicationProvider);
  }

  public static FusedLocationProviderClient providesFusedLocationProviderClient(
      Application application) {
    FusedLocationProviderClient client = HelperModule.INSTANCE.providesFusedLocationProviderClient(application);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
