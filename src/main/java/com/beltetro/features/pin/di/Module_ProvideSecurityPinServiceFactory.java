/*
 * Dagger factory for SecurityPinService. get pulls a Retrofit instance from its provider and hands
 * it to the static provideSecurityPinService. That method delegates to the Module singleton and
 * rejects a null result through checkNotNullFromProvides. create is the static entry point that
 * wraps a Retrofit provider in a new factory.
 */
package com.beltetro.features.pin.di;

import com.beltetro.features.pin.data.datasource.SecurityPinService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideSecurityPinServiceFactory implements Factory<SecurityPinService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvideSecurityPinServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SecurityPinService get() {
    return provideSecurityPinService(retrofitProvider.get());
  }

  public static Module_ProvideSecurityPinServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideSecurityPinServiceFactory(retrofitProvider);
  }

  public static SecurityPinService provideSecurityPinService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(Module.INSTANCE.provideSecurityPinService(retrofit));
  }
}
