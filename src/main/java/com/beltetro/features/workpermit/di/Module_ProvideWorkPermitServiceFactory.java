/*
 * Supplies WorkPermitService for injection by reading a Retrofit instance from its provider and
 * passing it to the module's provideWorkPermitService. The static method of the same name can also
 * be called with a Retrofit directly, and it adds a null check on the module's result.
 */
package com.beltetro.features.workpermit.di;

import com.beltetro.features.workpermit.data.datasource.WorkPermitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideWorkPermitServiceFactory implements Factory<WorkPermitService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvideWorkPermitServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WorkPermitService get() {
    // The Retrofit provider and the module are both called again on each call; no service instance
    // is kept.
    return provideWorkPermitService(retrofitProvider.get());
  }

  public static Module_ProvideWorkPermitServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideWorkPermitServiceFactory(retrofitProvider);
  }

  public static WorkPermitService provideWorkPermitService(Retrofit retrofit) {
    WorkPermitService service = Module.INSTANCE.provideWorkPermitService(retrofit);
    // Throws NullPointerException when the module returns null, so the failure shows at injection
    // time.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
