/*
 * Builds the change-username network service from a Retrofit instance. get resolves Retrofit from
 * its provider on every call and delegates to the static provideChangeUsernameService, which asks
 * Module.INSTANCE for the service and rejects a null result.
 */
package com.beltetro.features.change_username.di;

import com.beltetro.features.change_username.data.datasource.ChangeUsernameService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideChangeUsernameServiceFactory implements Factory<ChangeUsernameService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvideChangeUsernameServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChangeUsernameService get() {
    return provideChangeUsernameService(retrofitProvider.get());
  }

  public static Module_ProvideChangeUsernameServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideChangeUsernameServiceFactory(retrofitProvider);
  }

  public static ChangeUsernameService provideChangeUsernameService(Retrofit retrofit) {
    ChangeUsernameService service = Module.INSTANCE.provideChangeUsernameService(retrofit);
    // Throws instead of returning null, so injection sites can rely on a non-null service.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
