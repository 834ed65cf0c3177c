/*
 * Dagger factory for PasswordDataValidator. It keeps a ValidationHelper provider, and every get()
 * requests a helper from it and constructs a new validator around it. create() builds a new
 * factory for a provider, and newInstance() makes a validator directly from a helper.
 */
package com.beltetro.shared.validator;

import com.beltetro.shared.interfaces.ValidationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordDataValidator_Factory implements Factory<PasswordDataValidator> {
  private final Provider<ValidationHelper> validationHelperProvider;

  public PasswordDataValidator_Factory(Provider<ValidationHelper> validationHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
  }

  @Override
  public PasswordDataValidator get() {
    // The helper is fetched on each call rather than held, so the provider's binding decides
    // whether successive validators share it.
    return newInstance(validationHelperProvider.get());
  }

  public static PasswordDataValidator_Factory create(
      Provider<ValidationHelper> validationHelperProvider) {
    return new PasswordDataValidator_Factory(validationHelperProvider);
  }

  public static PasswordDataValidator newInstance(ValidationHelper validationHelper) {
    return new PasswordDataValidator(validationHelper);
  }
}
