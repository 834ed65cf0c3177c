/*
 * Creates AddUnitUseCase objects for Dagger from a PropertyUnitRepository provider and a
 * ConverterHelper provider. On every call, get pulls one value from each provider and passes them
 * to newInstance, which forwards them to the use case constructor. create builds the factory from
 * the two providers.
 */
package com.beltetro.features.add_unit.domain.use_case;

import com.beltetro.features.add_unit.domain.repository.PropertyUnitRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddUnitUseCase_Factory implements Factory<AddUnitUseCase> {
  private final Provider<PropertyUnitRepository> repositoryProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  public AddUnitUseCase_Factory(Provider<PropertyUnitRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.converterHelperProvider = converterHelperProvider;
  }

  @Override
  public AddUnitUseCase get() {
    // The repository is fetched before the converter helper. Both are resolved per call, so their
    // scoping decides whether instances are shared across use cases.
    return newInstance(repositoryProvider.get(), converterHelperProvider.get());
  }

  public static AddUnitUseCase_Factory create(
      Provider<PropertyUnitRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    return new AddUnitUseCase_Factory(repositoryProvider, converterHelperProvider);
  }

  public static AddUnitUseCase newInstance(PropertyUnitRepository repository,
      ConverterHelper converterHelper) {
    return new AddUnitUseCase(repository, converterHelper);
  }
}
