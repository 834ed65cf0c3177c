/*
 * Dagger factory for LoginPasswordValidationUseCase, a separate type from
 * PasswordValidationUseCase in this package, though both are built from a single ValidationHelper.
 */
package com.beltetro.shared.use_case;

import com.beltetro.shared.interfaces.ValidationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPasswordValidationUseCase_Factory implements Factory<LoginPasswordValidationUseCase> {
  private final Provider<ValidationHelper> validationHelperProvider;

  public LoginPasswordValidationUseCase_Factory(
      Provider<ValidationHelper> validationHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
  }

  @Override
  public LoginPasswordValidationUseCase get() {
    // Pulls the helper from the provider and builds a new use case on every call, so nothing is
    // cached here.
    return newInstance(validationHelperProvider.get());
  }

  public static LoginPasswordValidationUseCase_Factory create(
      Provider<ValidationHelper> validationHelperProvider) {
    return new LoginPasswordValidationUseCase_Factory(validationHelperProvider);
  }

  public static LoginPasswordValidationUseCase newInstance(ValidationHelper validationHelper) {
    return new LoginPasswordValidationUseCase(validationHelper);
  }
}
