/*
 * Dagger factory that creates GetPromotionsUseCase from a HomeRepository provider.
 */
package com.beltetro.features.home.domain.use_case;

import com.beltetro.features.home.domain.repository.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPromotionsUseCase_Factory implements Factory<GetPromotionsUseCase> {
  private final Provider<HomeRepository> repositoryProvider;

  public GetPromotionsUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPromotionsUseCase get() {
    // Resolves the repository provider and builds a new use case on each call. Nothing is cached
    // in this factory, so repeated calls give distinct use cases.
    return newInstance(repositoryProvider.get());
  }

  public static GetPromotionsUseCase_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new GetPromotionsUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction for code already holding a HomeRepository, skipping the provider.
   */
  public static GetPromotionsUseCase newInstance(HomeRepository repository) {
    return new GetPromotionsUseCase(repository);
  }
}
