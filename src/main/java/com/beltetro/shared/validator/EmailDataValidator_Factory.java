/*
 * Dagger factory for EmailDataValidator. It holds a provider of ValidationHelper and, on each
 * get(), asks that provider for a helper and constructs a new validator around it. create() wraps
 * a given provider in a new factory, and newInstance() builds a validator directly from a helper.
 */
package com.beltetro.shared.validator;

import com.beltetro.shared.interfaces.ValidationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmailDataValidator_Factory implements Factory<EmailDataValidator> {
  private final Provider<ValidationHelper> validationHelperProvider;

  public EmailDataValidator_Factory(Provider<ValidationHelper> validationHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
  }

  @Override
  public EmailDataValidator get() {
    // The provider is queried on every call, so whether validators share one helper depends on how
    // that provider is bound.
    return newInstance(validationHelperProvider.get());
  }

  public static EmailDataValidator_Factory create(
      Provider<ValidationHelper> validationHelperProvider) {
    return new EmailDataValidator_Factory(validationHelperProvider);
  }

  public static EmailDataValidator newInstance(ValidationHelper validationHelper) {
    return new EmailDataValidator(validationHelper);
  }
}
