/*
 * Dagger factory that supplies UsernameValidationUseCase with a ValidationHelper.
 */
package com.beltetro.shared.use_case;

import com.beltetro.shared.interfaces.ValidationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsernameValidationUseCase_Factory implements Factory<UsernameValidationUseCase> {
  private final Provider<ValidationHelper> validationHelperProvider;

  public UsernameValidationUseCase_Factory(Provider<ValidationHelper> validationHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
  }

  @Override
  public UsernameValidationUseCase get() {
    // The helper is requested from the provider at the moment of the call, and each call returns a
    // new use case rather than a shared one.
    return newInstance(validationHelperProvider.get());
  }

  public static UsernameValidationUseCase_Factory create(
      Provider<ValidationHelper> validationHelperProvider) {
    return new UsernameValidationUseCase_Factory(validationHelperProvider);
  }

  /**
   * Static route for code that already holds a helper.
   */
  public static UsernameValidationUseCase newInstance(ValidationHelper validationHelper) {
    return new UsernameValidationUseCase(validationHelper);
  }
}
