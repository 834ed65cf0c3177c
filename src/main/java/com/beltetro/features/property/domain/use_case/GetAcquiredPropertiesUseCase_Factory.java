/*
 * Creates GetAcquiredPropertiesUseCase objects by resolving a PropertyRepository and a
 * ConverterHelper from providers and calling the use case's constructor directly, with no module
 * method in between. create() wraps the providers, and get() resolves them on every call.
 * newInstance() is the plain constructor call that get() ends in.
 */
package com.beltetro.features.property.domain.use_case;

import com.beltetro.features.property.domain.repository.PropertyRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAcquiredPropertiesUseCase_Factory implements Factory<GetAcquiredPropertiesUseCase> {
  private final Provider<PropertyRepository> propertyRepositoryProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  public GetAcquiredPropertiesUseCase_Factory(
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    this.propertyRepositoryProvider = propertyRepositoryProvider;
    this.converterHelperProvider = converterHelperProvider;
  }

  @Override
  public GetAcquiredPropertiesUseCase get() {
    // The repository is resolved before the converter helper, matching the constructor's parameter
    // order. Each call builds a new use case.
    return newInstance(propertyRepositoryProvider.get(), converterHelperProvider.get());
  }

  public static GetAcquiredPropertiesUseCase_Factory create(
      Provider<PropertyRepository> propertyRepositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    return new GetAcquiredPropertiesUseCase_Factory(propertyRepositoryProvider, converterHelperProvider);
  }

  public static GetAcquiredPropertiesUseCase newInstance(PropertyRepository propertyRepository,
      ConverterHelper converterHelper) {
    // Unlike the module-backed factories, there is no null check on the result, because the object
    // comes straight from a constructor.
    return new GetAcquiredPropertiesUseCase(propertyRepository, converterHelper);
  }
}
