/*
 * Supplies EmergencyService by handing a Retrofit instance from the stored provider to
 * Module.INSTANCE.provideEmergencyService and checking the result for null. The service it yields
 * is the input type that Module_ProvideEmergencyRepositoryFactory consumes.
 */
package com.beltetro.features.emergency.di;

import com.beltetro.features.emergency.data.datasource.EmergencyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideEmergencyServiceFactory implements Factory<EmergencyService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvideEmergencyServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmergencyService get() {
    // The Retrofit instance is requested on every get, not captured in the constructor, so the
    // Retrofit binding's scope governs reuse.
    return provideEmergencyService(retrofitProvider.get());
  }

  public static Module_ProvideEmergencyServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideEmergencyServiceFactory(retrofitProvider);
  }

  public static EmergencyService provideEmergencyService(Retrofit retrofit) {
    EmergencyService service = Module.INSTANCE.provideEmergencyService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
