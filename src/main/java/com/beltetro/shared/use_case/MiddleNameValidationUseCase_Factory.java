/*
 * Dagger factory that builds MiddleNameValidationUseCase with a ValidationHelper.
 */
package com.beltetro.shared.use_case;

import com.beltetro.shared.interfaces.ValidationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiddleNameValidationUseCase_Factory implements Factory<MiddleNameValidationUseCase> {
  /**
   * Kept as a Provider so the helper is obtained once per get call instead of when the factory is
   * created.
   */
  private final Provider<ValidationHelper> validationHelperProvider;

  public MiddleNameValidationUseCase_Factory(Provider<ValidationHelper> validationHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
  }

  @Override
  public MiddleNameValidationUseCase get() {
    // Returns a distinct use case object on every call.
    return newInstance(validationHelperProvider.get());
  }

  public static MiddleNameValidationUseCase_Factory create(
      Provider<ValidationHelper> validationHelperProvider) {
    return new MiddleNameValidationUseCase_Factory(validationHelperProvider);
  }

  public static MiddleNameValidationUseCase newInstance(ValidationHelper validationHelper) {
    return new MiddleNameValidationUseCase(validationHelper);
  }
}
