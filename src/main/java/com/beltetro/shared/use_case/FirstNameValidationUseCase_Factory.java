/*
 * Dagger factory producing FirstNameValidationUseCase, with a ValidationHelper injected through
 * its constructor.
 */
package com.beltetro.shared.use_case;

import com.beltetro.shared.interfaces.ValidationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstNameValidationUseCase_Factory implements Factory<FirstNameValidationUseCase> {
  private final Provider<ValidationHelper> validationHelperProvider;

  public FirstNameValidationUseCase_Factory(Provider<ValidationHelper> validationHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
  }

  @Override
  public FirstNameValidationUseCase get() {
    // The helper is fetched from the provider on each call rather than captured when the factory
    // is built, so every use case gets whatever instance the provider returns at that moment.
    return newInstance(validationHelperProvider.get());
  }

  public static FirstNameValidationUseCase_Factory create(
      Provider<ValidationHelper> validationHelperProvider) {
    return new FirstNameValidationUseCase_Factory(validationHelperProvider);
  }

  public static FirstNameValidationUseCase newInstance(ValidationHelper validationHelper) {
    return new FirstNameValidationUseCase(validationHelper);
  }
}
