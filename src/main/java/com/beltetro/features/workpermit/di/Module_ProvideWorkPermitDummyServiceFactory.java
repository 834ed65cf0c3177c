/*
 * Supplies WorkPermitDummyService for injection by taking a Retrofit instance from its provider
 * and handing it to the module's provideWorkPermitDummyService. The static
 * provideWorkPermitDummyService here also accepts a Retrofit directly and adds a null check on the
 * module's result.
 */
package com.beltetro.features.workpermit.di;

import com.beltetro.features.workpermit.data.datasource.WorkPermitDummyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideWorkPermitDummyServiceFactory implements Factory<WorkPermitDummyService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvideWorkPermitDummyServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WorkPermitDummyService get() {
    // The Retrofit provider is read on every call and the module is asked again each time; nothing
    // is cached here.
    return provideWorkPermitDummyService(retrofitProvider.get());
  }

  public static Module_ProvideWorkPermitDummyServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideWorkPermitDummyServiceFactory(retrofitProvider);
  }

  public static WorkPermitDummyService provideWorkPermitDummyService(Retrofit retrofit) {
    WorkPermitDummyService service = Module.INSTANCE.provideWorkPermitDummyService(retrofit);
    // Throws NullPointerException if the module returned null, so a missing service fails at
    // injection time instead of at first use.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
