/*
 * Creates a MobileNumberValidationUseCase by handing a ValidationHelper, taken from its provider,
 * to UseCaseModule.provideMobileNumberValidationUseCase and refusing a null result.
 */
package com.beltetro.core.di;

import com.beltetro.shared.interfaces.ValidationHelper;
import com.beltetro.shared.use_case.MobileNumberValidationUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideMobileNumberValidationUseCaseFactory implements Factory<MobileNumberValidationUseCase> {
  private final Provider<ValidationHelper> validationHelperProvider;

  public UseCaseModule_ProvideMobileNumberValidationUseCaseFactory(
      Provider<ValidationHelper> validationHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
  }

  @Override
  public MobileNumberValidationUseCase get() {
    // The helper is resolved on every get call rather than once, so sharing it depends on how its
    // provider is scoped.
    return provideMobileNumberValidationUseCase(validationHelperProvider.get());
  }

  public static UseCaseModule_ProvideMobileNumberValidationUseCaseFactory create(
      Provider<ValidationHelper> validationHelperProvider) {
    // Stores the provider without calling it, so building the factory has no side effects on the
    // helper.
    return new UseCaseModule_ProvideMobileNumberValidationUseCaseFactory(validationHelperProvider);
  }

  public static MobileNumberValidationUseCase provideMobileNumberValidationUseCase(
      ValidationHelper validationHelper) {
    MobileNumberValidationUseCase useCase = UseCaseModule.INSTANCE.provideMobileNumberValidationUseCase(validationHelper);
    // Throws when the module returns null, so get never yields a null use case.
    Preconditions.checkNotNullFromProvides(useCase);
    return useCase;
  }
}
