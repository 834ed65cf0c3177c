/*
 * Dagger factory that creates GetCResUseCase from a HomeRepository provider.
 */
package com.beltetro.features.home.domain.use_case;

import com.beltetro.features.home.domain.repository.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCResUseCase_Factory implements Factory<GetCResUseCase> {
  private final Provider<HomeRepository> repositoryProvider;

  public GetCResUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCResUseCase get() {
    // Asks the provider for a repository and builds a new use case on every call. The factory
    // keeps no instance, so any reuse depends on the provider.
    return newInstance(repositoryProvider.get());
  }

  public static GetCResUseCase_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new GetCResUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct path for code that already holds a repository, bypassing the provider.
   */
  public static GetCResUseCase newInstance(HomeRepository repository) {
    return new GetCResUseCase(repository);
  }
}
