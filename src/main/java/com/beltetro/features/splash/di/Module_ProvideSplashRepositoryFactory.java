/*
 * Supplies a SplashRepository to Dagger. get() pulls a SplashService from the held provider and
 * hands it to the static provideSplashRepository, which asks the module singleton for the
 * repository. The provider is read on every get() call, and nothing is cached here.
 */
package com.beltetro.features.splash.di;

import com.beltetro.features.splash.data.datasource.remote.SplashService;
import com.beltetro.features.splash.domain.repository.SplashRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideSplashRepositoryFactory implements Factory<SplashRepository> {
  /**
   * Queried afresh on every get(); whether that yields the same SplashService each time depends on
   * how the provider is bound.
   */
  private final Provider<SplashService> apiProvider;

  public Module_ProvideSplashRepositoryFactory(Provider<SplashService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SplashRepository get() {
    return provideSplashRepository(apiProvider.get());
  }

  public static Module_ProvideSplashRepositoryFactory create(
      Provider<SplashService> apiProvider) {
    return new Module_ProvideSplashRepositoryFactory(apiProvider);
  }

  /**
   * Static path for callers that already hold a service. The module result passes through
   * Preconditions.checkNotNullFromProvides before return, just as it does from get().
   */
  public static SplashRepository provideSplashRepository(SplashService api) {
    SplashRepository repository = Module.INSTANCE.provideSplashRepository(api);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
