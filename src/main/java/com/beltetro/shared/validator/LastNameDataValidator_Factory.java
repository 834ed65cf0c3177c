/*
 * Dagger factory for LastNameDataValidator. It keeps a ValidationHelper provider, and every get()
 * asks it for a helper and wraps that helper in a new validator. create() returns a new factory
 * for a provider, and newInstance() builds a validator from a helper directly.
 */
package com.beltetro.shared.validator;

import com.beltetro.shared.interfaces.ValidationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastNameDataValidator_Factory implements Factory<LastNameDataValidator> {
  private final Provider<ValidationHelper> validationHelperProvider;

  public LastNameDataValidator_Factory(Provider<ValidationHelper> validationHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
  }

  @Override
  public LastNameDataValidator get() {
    // The provider is read lazily here, not in the constructor, so a fresh validator and a fresh
    // lookup happen per call.
    return newInstance(validationHelperProvider.get());
  }

  public static LastNameDataValidator_Factory create(
      Provider<ValidationHelper> validationHelperProvider) {
    return new LastNameDataValidator_Factory(validationHelperProvider);
  }

  public static LastNameDataValidator newInstance(ValidationHelper validationHelper) {
    return new LastNameDataValidator(validationHelper);
  }
}
