/*
 * Supplies a PropertyService by taking a Retrofit instance from its provider and passing it to
 * Module.INSTANCE.providePropertyService, with a null check on the result. get() delegates to the
 * static providePropertyService, so code already holding a Retrofit can call that method without a
 * factory.
 */
package com.beltetro.features.property.di;

import com.beltetro.features.property.data.datasource.remote.PropertyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvidePropertyServiceFactory implements Factory<PropertyService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvidePropertyServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PropertyService get() {
    return providePropertyService(retrofitProvider.get());
  }

  public static Module_ProvidePropertyServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Module_ProvidePropertyServiceFactory(retrofitProvider);
  }

  public static PropertyService providePropertyService(Retrofit retrofit) {
    PropertyService service = Module.INSTANCE.providePropertyService(retrofit);
    // A null service from the module fails here with a NullPointerException rather than reaching
    // PropertyRepository construction.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
