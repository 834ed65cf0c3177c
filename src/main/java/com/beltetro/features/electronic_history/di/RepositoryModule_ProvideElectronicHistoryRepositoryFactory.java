/*
 * Turns an ElectronicHistoryService into the ElectronicHistoryRepository binding by delegating to
 * RepositoryModule.INSTANCE. get resolves the service from its provider first, so a service is
 * always obtained before the repository is built.
 */
package com.beltetro.features.electronic_history.di;

import com.beltetro.features.electronic_history.data.datasource.remote.ElectronicHistoryService;
import com.beltetro.features.electronic_history.domain.repository.ElectronicHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideElectronicHistoryRepositoryFactory implements Factory<ElectronicHistoryRepository> {
  private final Provider<ElectronicHistoryService> apiProvider;

  public RepositoryModule_ProvideElectronicHistoryRepositoryFactory(
      Provider<ElectronicHistoryService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ElectronicHistoryRepository get() {
    return provideElectronicHistoryRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvideElectronicHistoryRepositoryFactory create(
      Provider<ElectronicHistoryService> apiProvider) {
    return new RepositoryModule_ProvideElectronicHistoryRepositoryFactory(apiProvider);
  }

  /**
   * Returns the interface type, so consumers see only ElectronicHistoryRepository and not the
   * concrete class, and a null from the module throws instead of being injected.
   */
  public static ElectronicHistoryRepository provideElectronicHistoryRepository(
      ElectronicHistoryService api) {
    ElectronicHistoryRepository repository = RepositoryModule.INSTANCE.provideElectronicHistoryRepository(api);
    // Fails if the module provided null
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
