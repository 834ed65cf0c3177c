/*
 * Dagger factory that constructs LastNameValidationUseCase, passing it a ValidationHelper.
 */
package com.beltetro.shared.use_case;

import com.beltetro.shared.interfaces.ValidationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastNameValidationUseCase_Factory implements Factory<LastNameValidationUseCase> {
  /**
   * Stored as a Provider so resolution waits until get runs, and the factory itself holds no
   * helper instance.
   */
  private final Provider<ValidationHelper> validationHelperProvider;

  public LastNameValidationUseCase_Factory(Provider<ValidationHelper> validationHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
  }

  @Override
  public LastNameValidationUseCase get() {
    return newInstance(validationHelperProvider.get());
  }

  public static LastNameValidationUseCase_Factory create(
      Provider<ValidationHelper> validationHelperProvider) {
    return new LastNameValidationUseCase_Factory(validationHelperProvider);
  }

  /**
   * Direct construction path for callers that already have a helper.
   */
  public static LastNameValidationUseCase newInstance(ValidationHelper validationHelper) {
    return new LastNameValidationUseCase(validationHelper);
  }
}
