/*
 * Dagger factory that builds EmailValidationUseCase around a ValidationHelper.
 */
package com.beltetro.shared.use_case;

import com.beltetro.shared.interfaces.ValidationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailValidationUseCase_Factory implements Factory<EmailValidationUseCase> {
  /**
   * Held as a provider rather than a helper, so the ValidationHelper is resolved only when get
   * runs, once per created use case.
   */
  private final Provider<ValidationHelper> validationHelperProvider;

  public EmailValidationUseCase_Factory(Provider<ValidationHelper> validationHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
  }

  @Override
  public EmailValidationUseCase get() {
    return newInstance(validationHelperProvider.get());
  }

  public static EmailValidationUseCase_Factory create(
      Provider<ValidationHelper> validationHelperProvider) {
    return new EmailValidationUseCase_Factory(validationHelperProvider);
  }

  /**
   * Lets callers that already have a helper build the use case without a provider.
   */
  public static EmailValidationUseCase newInstance(ValidationHelper validationHelper) {
    return new EmailValidationUseCase(validationHelper);
  }
}
