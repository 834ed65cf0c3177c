/*
 * Dagger factory that constructs GetCresFormURLUseCase from a RegistrationRepository and a
 * ConverterHelper. get asks each provider for an instance and hands both to newInstance, which
 * calls the use-case constructor with the arguments in the same order. create is a static shortcut
 * for this factory's constructor.
 */
package com.beltetro.features.registration.domain.use_case;

import com.beltetro.features.registration.domain.repository.RegistrationRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCresFormURLUseCase_Factory implements Factory<GetCresFormURLUseCase> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  public GetCresFormURLUseCase_Factory(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.converterHelperProvider = converterHelperProvider;
  }

  @Override
  public GetCresFormURLUseCase get() {
    // Repository first, converter second. Each call builds a fresh use case, because this factory
    // caches nothing.
    return newInstance(registrationRepositoryProvider.get(), converterHelperProvider.get());
  }

  public static GetCresFormURLUseCase_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    return new GetCresFormURLUseCase_Factory(registrationRepositoryProvider, converterHelperProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the use case with no providers
   * involved.
   */
  public static GetCresFormURLUseCase newInstance(RegistrationRepository registrationRepository,
      ConverterHelper converterHelper) {
    return new GetCresFormURLUseCase(registrationRepository, converterHelper);
  }
}
