/*
 * Supplies the dummy gate pass service to Dagger by taking a Retrofit instance from its provider
 * on each request and handing it to the module's provider method.
 */
package com.beltetro.features.gatepass.di;

import com.beltetro.features.gatepass.data.datasource.GatePassDummyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideGatePassDummyServiceFactory implements Factory<GatePassDummyService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvideGatePassDummyServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GatePassDummyService get() {
    // Nothing is cached here: each get call asks the Retrofit provider again and calls the module
    // again.
    return provideGatePassDummyService(retrofitProvider.get());
  }

  public static Module_ProvideGatePassDummyServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideGatePassDummyServiceFactory(retrofitProvider);
  }

  public static GatePassDummyService provideGatePassDummyService(Retrofit retrofit) {
    GatePassDummyService service = Module.INSTANCE.provideGatePassDummyService(retrofit);
    // A null from the module fails fast here instead of reaching an injection site.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
