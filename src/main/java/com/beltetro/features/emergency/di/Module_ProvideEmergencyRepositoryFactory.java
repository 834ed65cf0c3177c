/*
 * Supplies EmergencyRepository to the Dagger graph. It passes an EmergencyService taken from the
 * stored provider to Module.INSTANCE.provideEmergencyRepository. Each get call fetches the service
 * again and builds a repository through that method, so this factory keeps no instance between
 * calls.
 */
package com.beltetro.features.emergency.di;

import com.beltetro.features.emergency.data.datasource.EmergencyService;
import com.beltetro.features.emergency.domain.repository.EmergencyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Module_ProvideEmergencyRepositoryFactory implements Factory<EmergencyRepository> {
  private final Provider<EmergencyService> serviceProvider;

  public Module_ProvideEmergencyRepositoryFactory(Provider<EmergencyService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public EmergencyRepository get() {
    return provideEmergencyRepository(serviceProvider.get());
  }

  public static Module_ProvideEmergencyRepositoryFactory create(
      Provider<EmergencyService> serviceProvider) {
    return new Module_ProvideEmergencyRepositoryFactory(serviceProvider);
  }

  public static EmergencyRepository provideEmergencyRepository(EmergencyService service) {
    EmergencyRepository repository = Module.INSTANCE.provideEmergencyRepository(service);
    // If the module method returns null, this check throws instead of letting the null reach the
    // repository's consumers.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
