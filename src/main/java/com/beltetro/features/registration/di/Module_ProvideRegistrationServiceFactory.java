/*
 * Supplies a RegistrationService by passing a Retrofit instance from its provider to
 * Module.INSTANCE.provideRegistrationService, mirroring the property service factory. get()
 * resolves Retrofit on each call and delegates to the static provideRegistrationService, which
 * rejects a null result.
 */
package com.beltetro.features.registration.di;

import com.beltetro.features.registration.data.datasource.remote.RegistrationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideRegistrationServiceFactory implements Factory<RegistrationService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvideRegistrationServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegistrationService get() {
    return provideRegistrationService(retrofitProvider.get());
  }

  public static Module_ProvideRegistrationServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideRegistrationServiceFactory(retrofitProvider);
  }

  public static RegistrationService provideRegistrationService(Retrofit retrofit) {
    RegistrationService service = Module.INSTANCE.provideRegistrationService(retrofit);
    // Failing here with a NullPointerException keeps a null service from reaching the factories
    // that take a RegistrationService provider.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
