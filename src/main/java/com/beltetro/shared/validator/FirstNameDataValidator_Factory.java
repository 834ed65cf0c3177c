/*
 * Dagger factory for FirstNameDataValidator. It stores a ValidationHelper provider, and each get()
 * fetches a helper from it and constructs a new validator with it. create() builds a new factory
 * around a provider, and newInstance() constructs a validator straight from a helper.
 */
package com.beltetro.shared.validator;

import com.beltetro.shared.interfaces.ValidationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstNameDataValidator_Factory implements Factory<FirstNameDataValidator> {
  private final Provider<ValidationHelper> validationHelperProvider;

  public FirstNameDataValidator_Factory(Provider<ValidationHelper> validationHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
  }

  @Override
  public FirstNameDataValidator get() {
    // Each call yields a distinct validator; the provider is consulted every time rather than once
    // at factory creation.
    return newInstance(validationHelperProvider.get());
  }

  public static FirstNameDataValidator_Factory create(
      Provider<ValidationHelper> validationHelperProvider) {
    return new FirstNameDataValidator_Factory(validationHelperProvider);
  }

  public static FirstNameDataValidator newInstance(ValidationHelper validationHelper) {
    return new FirstNameDataValidator(validationHelper);
  }
}
