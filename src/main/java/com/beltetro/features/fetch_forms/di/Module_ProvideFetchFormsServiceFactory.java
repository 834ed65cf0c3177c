/*
 * Turns a Retrofit instance into a FetchFormsService through
 * Module.INSTANCE.provideFetchFormsService. get fetches Retrofit from its provider on each call
 * and passes it to the static provide method.
 */
package com.beltetro.features.fetch_forms.di;

import com.beltetro.features.fetch_forms.data.datasource.remote.FetchFormsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideFetchFormsServiceFactory implements Factory<FetchFormsService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvideFetchFormsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FetchFormsService get() {
    return provideFetchFormsService(retrofitProvider.get());
  }

  public static Module_ProvideFetchFormsServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideFetchFormsServiceFactory(retrofitProvider);
  }

  public static FetchFormsService provideFetchFormsService(Retrofit retrofit) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException here
    // rather than handing null to whatever consumes the service.
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.provideFetchFormsService(retrofit));
  }
}
