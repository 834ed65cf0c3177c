/*
 * Provides VerifyAddUnitUseCase to Dagger. At each get it resolves a PropertyUnitRepository and a
 * ConverterHelper from the stored providers and passes them to the use case constructor through
 * newInstance. The repository is whatever the PropertyUnitRepository binding supplies.
 */
package com.beltetro.features.add_unit.domain.use_case;

import com.beltetro.features.add_unit.domain.repository.PropertyUnitRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyAddUnitUseCase_Factory implements Factory<VerifyAddUnitUseCase> {
  private final Provider<PropertyUnitRepository> repositoryProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  public VerifyAddUnitUseCase_Factory(Provider<PropertyUnitRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.converterHelperProvider = converterHelperProvider;
  }

  @Override
  public VerifyAddUnitUseCase get() {
    // The providers are not queried until this point, so create and the constructor do no
    // dependency work.
    return newInstance(repositoryProvider.get(), converterHelperProvider.get());
  }

  public static VerifyAddUnitUseCase_Factory create(
      Provider<PropertyUnitRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    return new VerifyAddUnitUseCase_Factory(repositoryProvider, converterHelperProvider);
  }

  public static VerifyAddUnitUseCase newInstance(PropertyUnitRepository repository,
      ConverterHelper converterHelper) {
    return new VerifyAddUnitUseCase(repository, converterHelper);
  }
}
