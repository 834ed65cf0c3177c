/*
 * Dagger factory for OAuthRepositoryImpl. get() resolves the OAuthService provider and passes the
 * service to newInstance, which constructs a new repository on each call.
 */
package com.beltetro.features.oauth.data.repository;

import com.beltetro.features.oauth.data.datasource.remote.OAuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OAuthRepositoryImpl_Factory implements Factory<OAuthRepositoryImpl> {
  private final Provider<OAuthService> apiProvider;

  public OAuthRepositoryImpl_Factory(Provider<OAuthService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public OAuthRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static OAuthRepositoryImpl_Factory create(Provider<OAuthService> apiProvider) {
    return new OAuthRepositoryImpl_Factory(apiProvider);
  }

  /**
   * Takes an already resolved service, for callers that do not go through the provider.
   */
  public static OAuthRepositoryImpl newInstance(OAuthService api) {
    return new OAuthRepositoryImpl(api);
  }
}
