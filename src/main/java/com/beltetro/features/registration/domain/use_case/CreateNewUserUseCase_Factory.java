/*
 * Builds CreateNewUserUseCase for Dagger from a RegistrationRepository and a ConverterHelper.
 * create wraps the two providers in a factory, and get resolves both providers on each call.
 * newInstance is the direct constructor path for callers that already hold both dependencies.
 */
package com.beltetro.features.registration.domain.use_case;

import com.beltetro.features.registration.domain.repository.RegistrationRepository;
import com.beltetro.shared.interfaces.ConverterHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateNewUserUseCase_Factory implements Factory<CreateNewUserUseCase> {
  private final Provider<RegistrationRepository> registrationRepositoryProvider;

  private final Provider<ConverterHelper> converterHelperProvider;

  public CreateNewUserUseCase_Factory(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    this.registrationRepositoryProvider = registrationRepositoryProvider;
    this.converterHelperProvider = converterHelperProvider;
  }

  @Override
  public CreateNewUserUseCase get() {
    // Both providers are queried on every call and a new use case is constructed each time.
    // Whether the dependencies themselves are reused depends on how their providers are bound.
    return newInstance(registrationRepositoryProvider.get(), converterHelperProvider.get());
  }

  public static CreateNewUserUseCase_Factory create(
      Provider<RegistrationRepository> registrationRepositoryProvider,
      Provider<ConverterHelper> converterHelperProvider) {
    return new CreateNewUserUseCase_Factory(registrationRepositoryProvider, converterHelperProvider);
  }

  public static CreateNewUserUseCase newInstance(RegistrationRepository registrationRepository,
      ConverterHelper converterHelper) {
    return new CreateNewUserUseCase(registrationRepository, converterHelper);
  }
}
