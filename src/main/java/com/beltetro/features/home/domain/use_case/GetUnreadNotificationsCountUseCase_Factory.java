/*
 * Dagger factory that creates GetUnreadNotificationsCountUseCase from a HomeRepository provider,
 * resolving it only when an instance is requested.
 */
package com.beltetro.features.home.domain.use_case;

import com.beltetro.features.home.domain.repository.HomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUnreadNotificationsCountUseCase_Factory implements Factory<GetUnreadNotificationsCountUseCase> {
  private final Provider<HomeRepository> repositoryProvider;

  public GetUnreadNotificationsCountUseCase_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUnreadNotificationsCountUseCase get() {
    // Each call resolves the provider again and constructs a new use case. Whether the repository
    // instance is shared across calls depends only on the provider given to the constructor.
    return newInstance(repositoryProvider.get());
  }

  public static GetUnreadNotificationsCountUseCase_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new GetUnreadNotificationsCountUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case straight from a repository, with no provider involved.
   */
  public static GetUnreadNotificationsCountUseCase newInstance(HomeRepository repository) {
    return new GetUnreadNotificationsCountUseCase(repository);
  }
}
