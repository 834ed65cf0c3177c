/*
 * Dagger factory for LoginUsernameValidationUseCase, which has the same single ValidationHelper
 * dependency as UsernameValidationUseCase but is a distinct type built by its own factory.
 */
package com.beltetro.shared.use_case;

import com.beltetro.shared.interfaces.ValidationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginUsernameValidationUseCase_Factory implements Factory<LoginUsernameValidationUseCase> {
  private final Provider<ValidationHelper> validationHelperProvider;

  public LoginUsernameValidationUseCase_Factory(
      Provider<ValidationHelper> validationHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
  }

  @Override
  public LoginUsernameValidationUseCase get() {
    // Each get resolves the helper afresh and returns a newly constructed use case.
    return newInstance(validationHelperProvider.get());
  }

  public static LoginUsernameValidationUseCase_Factory create(
      Provider<ValidationHelper> validationHelperProvider) {
    return new LoginUsernameValidationUseCase_Factory(validationHelperProvider);
  }

  /**
   * Static path used when the helper is already available.
   */
  public static LoginUsernameValidationUseCase newInstance(ValidationHelper validationHelper) {
    return new LoginUsernameValidationUseCase(validationHelper);
  }
}
