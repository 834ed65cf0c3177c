/*
 * Dagger factory that builds the OAuthService from a Retrofit provider. get() resolves Retrofit
 * and calls provideOauthService, which delegates to OAuthModule.INSTANCE.
 */
package com.beltetro.features.oauth.di;

import com.beltetro.features.oauth.data.datasource.remote.OAuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OAuthModule_ProvideOauthServiceFactory implements Factory<OAuthService> {
  private final Provider<Retrofit> retrofitProvider;

  public OAuthModule_ProvideOauthServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OAuthService get() {
    return provideOauthService(retrofitProvider.get());
  }

  public static OAuthModule_ProvideOauthServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new OAuthModule_ProvideOauthServiceFactory(retrofitProvider);
  }

  public static OAuthService provideOauthService(Retrofit retrofit) {
    OAuthService service = OAuthModule.INSTANCE.provideOauthService(retrofit);
    // A null service from the module throws a NullPointerException here instead of reaching the
    // code that consumes it.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
