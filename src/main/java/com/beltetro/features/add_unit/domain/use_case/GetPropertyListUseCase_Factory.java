/*
 * Builds GetPropertyListUseCase for Dagger from a PropertyUnitRepository and a ConverterHelper,
 * taken from their providers at each get call. newInstance does the construction and can also be
 * called directly when both values are already at hand. create only wraps the two providers into a
 * factory and does not resolve them.
 */
package com.beltetro.features.add_unit.domain.use_case;

import com.beltetro.features.add_unit.domain.repository.PropertyUnitRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPropertyListUseCase_Factory implements Factory<GetPropertyListUseCase> {
  private final Provider<PropertyUnitRepository> repositoryProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  public GetPropertyListUseCase_Factory(Provider<PropertyUnitRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.converterHelperProvider = converterHelperProvider;
  }

  @Override
  public GetPropertyListUseCase get() {
    return newInstance(repositoryProvider.get(), converterHelperProvider.get());
  }

  public static GetPropertyListUseCase_Factory create(
      Provider<PropertyUnitRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    return new GetPropertyListUseCase_Factory(repositoryProvider, converterHelperProvider);
  }

  /**
   * Passes repository first and converterHelper second, matching the use case constructor's
   * parameter order.
   */
  public static GetPropertyListUseCase newInstance(PropertyUnitRepository repository,
      ConverterHelper converterHelper) {
    return new GetPropertyListUseCase(repository, converterHelper);
  }
}
