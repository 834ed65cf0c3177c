/*
 * Dagger factory for QuantityDataValidator. It stores a ValidationHelper provider, and each get()
 * pulls a helper from it and constructs a new validator with it. create() wraps a provider in a
 * new factory, and newInstance() builds a validator from a helper directly.
 */
package com.beltetro.shared.validator;

import com.beltetro.shared.interfaces.ValidationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuantityDataValidator_Factory implements Factory<QuantityDataValidator> {
  private final Provider<ValidationHelper> validationHelperProvider;

  public QuantityDataValidator_Factory(Provider<ValidationHelper> validationHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
  }

  @Override
  public QuantityDataValidator get() {
    // Every call produces a separate validator; the provider is asked again each time instead of
    // once when the factory is created.
    return newInstance(validationHelperProvider.get());
  }

  public static QuantityDataValidator_Factory create(
      Provider<ValidationHelper> validationHelperProvider) {
    return new QuantityDataValidator_Factory(validationHelperProvider);
  }

  public static QuantityDataValidator newInstance(ValidationHelper validationHelper) {
    return new QuantityDataValidator(validationHelper);
  }
}
