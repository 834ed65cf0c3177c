/*
 * Dagger factory for MobileNumberDataValidator. It stores a ValidationHelper provider, and every
 * get() obtains a helper from it and builds a new validator with that helper. create() returns a
 * new factory wrapping a provider, while newInstance() constructs a validator from a helper
 * without going through any provider.
 */
package com.beltetro.shared.validator;

import com.beltetro.shared.interfaces.ValidationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileNumberDataValidator_Factory implements Factory<MobileNumberDataValidator> {
  private final Provider<ValidationHelper> validationHelperProvider;

  public MobileNumberDataValidator_Factory(Provider<ValidationHelper> validationHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
  }

  @Override
  public MobileNumberDataValidator get() {
    // No validator is cached: each call constructs one, after asking the provider for the helper
    // at that time.
    return newInstance(validationHelperProvider.get());
  }

  public static MobileNumberDataValidator_Factory create(
      Provider<ValidationHelper> validationHelperProvider) {
    return new MobileNumberDataValidator_Factory(validationHelperProvider);
  }

  public static MobileNumberDataValidator newInstance(ValidationHelper validationHelper) {
    return new MobileNumberDataValidator(validationHelper);
  }
}
