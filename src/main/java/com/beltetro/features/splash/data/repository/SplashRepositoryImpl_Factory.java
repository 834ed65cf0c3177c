/*
 * A Dagger Factory that builds a new SplashRepositoryImpl from the SplashService its provider
 * supplies each time get() is called.
 */
package com.beltetro.features.splash.data.repository;

import com.beltetro.features.splash.data.datasource.remote.SplashService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashRepositoryImpl_Factory implements Factory<SplashRepositoryImpl> {
  private final Provider<SplashService> apiProvider;

  public SplashRepositoryImpl_Factory(Provider<SplashService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SplashRepositoryImpl get() {
    return newInstance(apiProvider.get());
  }

  public static SplashRepositoryImpl_Factory create(Provider<SplashService> apiProvider) {
    return new SplashRepositoryImpl_Factory(apiProvider);
  }

  /**
   * Callers that already hold a SplashService can use this without a factory instance, and get()
   * funnels through here too.
   */
  public static SplashRepositoryImpl newInstance(SplashService api) {
    return new SplashRepositoryImpl(api);
  }
}
