/*
 * Creates an EmailValidationUseCase by passing a ValidationHelper, resolved from its provider, to
 * UseCaseModule.provideEmailValidationUseCase and rejecting a null result.
 */
package com.beltetro.core.di;

import com.beltetro.shared.interfaces.ValidationHelper;
import com.beltetro.shared.use_case.EmailValidationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideEmailValidationUseCaseFactory implements Factory<EmailValidationUseCase> {
  private final Provider<ValidationHelper> validationHelperProvider;

  public UseCaseModule_ProvideEmailValidationUseCaseFactory(
      Provider<ValidationHelper> validationHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
  }

  @Override
  public EmailValidationUseCase get() {
    // The helper is looked up at each get call, so a provider that returns new helpers gives each
    // use case its own.
    return provideEmailValidationUseCase(validationHelperProvider.get());
  }

  public static UseCaseModule_ProvideEmailValidationUseCaseFactory create(
      Provider<ValidationHelper> validationHelperProvider) {
    // Only wraps the provider and resolves nothing yet.
    return new UseCaseModule_ProvideEmailValidationUseCaseFactory(validationHelperProvider);
  }

  public static EmailValidationUseCase provideEmailValidationUseCase(
      ValidationHelper validationHelper) {
    EmailValidationUseCase useCase = UseCaseModule.INSTANCE.provideEmailValidationUseCase(validationHelper);
    // A null from the module throws here instead of reaching the caller of get.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
