/*
 * Dagger factory for PasswordValidationUseCase, constructed from a ValidationHelper.
 */
package com.beltetro.shared.use_case;

import com.beltetro.shared.interfaces.ValidationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordValidationUseCase_Factory implements Factory<PasswordValidationUseCase> {
  private final Provider<ValidationHelper> validationHelperProvider;

  public PasswordValidationUseCase_Factory(Provider<ValidationHelper> validationHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
  }

  @Override
  public PasswordValidationUseCase get() {
    // Resolves the helper from the provider on each call and never caches the resulting use case,
    // so two get calls return two objects.
    return newInstance(validationHelperProvider.get());
  }

  public static PasswordValidationUseCase_Factory create(
      Provider<ValidationHelper> validationHelperProvider) {
    return new PasswordValidationUseCase_Factory(validationHelperProvider);
  }

  /**
   * Direct construction without a provider.
   */
  public static PasswordValidationUseCase newInstance(ValidationHelper validationHelper) {
    return new PasswordValidationUseCase(validationHelper);
  }
}
