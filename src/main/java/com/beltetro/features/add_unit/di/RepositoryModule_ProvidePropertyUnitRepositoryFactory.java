/*
 * Exposes RepositoryModule's providePropertyUnitRepository as a Dagger Factory bound to the
 * PropertyUnitRepository interface, so consumers receive the interface type rather than a concrete
 * class. Each get takes a PropertyUnitService from the provider and returns the module's result
 * after a null check.
 */
package com.beltetro.features.add_unit.di;

import com.beltetro.features.add_unit.data.datasource.remote.PropertyUnitService;
import com.beltetro.features.add_unit.domain.repository.PropertyUnitRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvidePropertyUnitRepositoryFactory implements Factory<PropertyUnitRepository> {
  private final Provider<PropertyUnitService> apiProvider;

  public RepositoryModule_ProvidePropertyUnitRepositoryFactory(
      Provider<PropertyUnitService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PropertyUnitRepository get() {
    return providePropertyUnitRepository(apiProvider.get());
  }

  public static RepositoryModule_ProvidePropertyUnitRepositoryFactory create(
      Provider<PropertyUnitService> apiProvider) {
    return new RepositoryModule_ProvidePropertyUnitRepositoryFactory(apiProvider);
  }

  public static PropertyUnitRepository providePropertyUnitRepository(PropertyUnitService api) {
    // A null return from the module method fails here with NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePropertyUnitRepository(api));
  }
}
