/*
 * Creates a PasswordValidationUseCase by giving a ValidationHelper, taken from its provider, to
 * UseCaseModule.providePasswordValidationUseCase and refusing a null result.
 */
package com.beltetro.core.di;

import com.beltetro.shared.interfaces.ValidationHelper;
import com.beltetro.shared.use_case.PasswordValidationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvidePasswordValidationUseCaseFactory implements Factory<PasswordValidationUseCase> {
  private final Provider<ValidationHelper> validationHelperProvider;

  public UseCaseModule_ProvidePasswordValidationUseCaseFactory(
      Provider<ValidationHelper> validationHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
  }

  @Override
  public PasswordValidationUseCase get() {
    // Each get call resolves the helper afresh, so whether use cases share one depends on the
    // provider's scope.
    return providePasswordValidationUseCase(validationHelperProvider.get());
  }

  public static UseCaseModule_ProvidePasswordValidationUseCaseFactory create(
      Provider<ValidationHelper> validationHelperProvider) {
    // Stores the provider only; the helper is not requested until get runs.
    return new UseCaseModule_ProvidePasswordValidationUseCaseFactory(validationHelperProvider);
  }

  public static PasswordValidationUseCase providePasswordValidationUseCase(
      ValidationHelper validationHelper) {
    PasswordValidationUseCase useCase = UseCaseModule.INSTANCE.providePasswordValidationUseCase(validationHelper);
    // A null from the module stops here with an exception rather than being returned to the
    // caller.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
