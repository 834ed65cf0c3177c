/*
 * Supplies an UnblockPinRepository to Dagger. get() fetches an UnblockPinService from the held
 * provider and passes it to the static provideUnblockPinRepository, which obtains the repository
 * from the module singleton. Nothing is stored between calls, so each get() asks the provider and
 * the module again.
 */
package com.beltetro.features.unblock_pin.di;

import com.beltetro.features.unblock_pin.data.datasource.UnblockPinService;
import com.beltetro.features.unblock_pin.domain.repository.UnblockPinRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideUnblockPinRepositoryFactory implements Factory<UnblockPinRepository> {
  /**
   * Read on every get(); the service is not requested at construction or in create().
   */
  private final Provider<UnblockPinService> serviceProvider;

  public Module_ProvideUnblockPinRepositoryFactory(
      Provider<UnblockPinService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public UnblockPinRepository get() {
    return provideUnblockPinRepository(serviceProvider.get());
  }

  public static Module_ProvideUnblockPinRepositoryFactory create(
      Provider<UnblockPinService> serviceProvider) {
    return new Module_ProvideUnblockPinRepositoryFactory(serviceProvider);
  }

  /**
   * Static path for callers that already have the service. The result goes through
   * Preconditions.checkNotNullFromProvides exactly as it does from get().
   */
  public static UnblockPinRepository provideUnblockPinRepository(UnblockPinService service) {
    UnblockPinRepository repository = Module.INSTANCE.provideUnblockPinRepository(service);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
