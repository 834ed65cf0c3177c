/*
 * Dagger factory that wires a ValidationHelper into MobileNumberValidationUseCase.
 */
package com.beltetro.shared.use_case;

import com.beltetro.shared.interfaces.ValidationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileNumberValidationUseCase_Factory implements Factory<MobileNumberValidationUseCase> {
  private final Provider<ValidationHelper> validationHelperProvider;

  public MobileNumberValidationUseCase_Factory(Provider<ValidationHelper> validationHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
  }

  @Override
  public MobileNumberValidationUseCase get() {
    // Nothing is resolved until this call, and each call asks the provider for a helper and builds
    // a new use case from it.
    return newInstance(validationHelperProvider.get());
  }

  public static MobileNumberValidationUseCase_Factory create(
      Provider<ValidationHelper> validationHelperProvider) {
    return new MobileNumberValidationUseCase_Factory(validationHelperProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a helper.
   */
  public static MobileNumberValidationUseCase newInstance(ValidationHelper validationHelper) {
    return new MobileNumberValidationUseCase(validationHelper);
  }
}
