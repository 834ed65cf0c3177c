/*
 * Supplies a SplashService to Dagger by taking a Retrofit from the held provider on each get() and
 * letting the module singleton create the service from it. create() only wraps the provider, so no
 * Retrofit is requested until get() runs.
 */
package com.beltetro.features.splash.di;

import com.beltetro.features.splash.data.datasource.remote.SplashService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class Module_ProvideSplashServiceFactory implements Factory<SplashService> {
  private final Provider<Retrofit> retrofitProvider;

  public Module_ProvideSplashServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SplashService get() {
    return provideSplashService(retrofitProvider.get());
  }

  public static Module_ProvideSplashServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new Module_ProvideSplashServiceFactory(retrofitProvider);
  }

  /**
   * Callers holding a Retrofit skip the provider here but follow the same module path and
   * Preconditions.checkNotNullFromProvides step.
   */
  public static SplashService provideSplashService(Retrofit retrofit) {
    // A null from the module is never returned, because the check on the next line throws instead.
    SplashService service = Module.INSTANCE.provideSplashService(retrofit);
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
