/*
 * Supplies the real gate pass service to Dagger by resolving Retrofit from its provider on each
 * request and delegating construction to the module.
 */
package com.beltetro.features.gatepass.di;

import com.beltetro.features.gatepass.data.datasource.GatePassService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideGatePassServiceFactory implements Factory<GatePassService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvideGatePassServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GatePassService get() {
    // Each call resolves Retrofit anew and calls the module again; any sharing of the service
    // depends on scoping outside this class.
    return provideGatePassService(retrofitProvider.get());
  }

  public static Module_ProvideGatePassServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideGatePassServiceFactory(retrofitProvider);
  }

  public static GatePassService provideGatePassService(Retrofit retrofit) {
    GatePassService service = Module.INSTANCE.provideGatePassService(retrofit);
    // A null from the module stops here instead of being injected.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
