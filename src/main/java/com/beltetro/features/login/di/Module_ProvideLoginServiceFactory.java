/*
 * Dagger factory that gets a LoginService from a Retrofit instance by delegating to the singleton
 * Module's provideLoginService. get consults the Retrofit provider on each call. The static
 * provideLoginService can also be called directly when a Retrofit is already at hand.
 */
package com.beltetro.features.login.di;

import com.beltetro.features.login.data.datasouce.remote.LoginService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideLoginServiceFactory implements Factory<LoginService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvideLoginServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoginService get() {
    return provideLoginService(retrofitProvider.get());
  }

  public static Module_ProvideLoginServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideLoginServiceFactory(retrofitProvider);
  }

  public static LoginService provideLoginService(Retrofit retrofit) {
    LoginService service = Module.INSTANCE.provideLoginService(retrofit);
    // A null service from the module method throws an exception here, so get never returns null.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
