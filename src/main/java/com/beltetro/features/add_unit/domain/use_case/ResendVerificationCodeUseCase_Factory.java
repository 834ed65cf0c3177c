/*
 * Produces ResendVerificationCodeUseCase instances for Dagger. The constructor stores two
 * providers, one for PropertyUnitRepository and one for ConverterHelper, and they are only
 * resolved when get runs. get then delegates to newInstance, which calls the use case constructor
 * with the repository and the converter helper in that order.
 */
package com.beltetro.features.add_unit.domain.use_case;

import com.beltetro.features.add_unit.domain.repository.PropertyUnitRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResendVerificationCodeUseCase_Factory implements Factory<ResendVerificationCodeUseCase> {
  private final Provider<PropertyUnitRepository> repositoryProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  public ResendVerificationCodeUseCase_Factory(
      Provider<PropertyUnitRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.converterHelperProvider = converterHelperProvider;
  }

  @Override
  public ResendVerificationCodeUseCase get() {
    // Each call yields a new use case object, even when the providers return shared dependencies.
    return newInstance(repositoryProvider.get(), converterHelperProvider.get());
  }

  public static ResendVerificationCodeUseCase_Factory create(
      Provider<PropertyUnitRepository> repositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    return new ResendVerificationCodeUseCase_Factory(repositoryProvider, converterHelperProvider);
  }

  public static ResendVerificationCodeUseCase newInstance(PropertyUnitRepository repository,
      ConverterHelper converterHelper) {
    return new ResendVerificationCodeUseCase(repository, converterHelper);
  }
}
