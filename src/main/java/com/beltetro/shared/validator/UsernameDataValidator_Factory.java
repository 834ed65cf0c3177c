/*
 * Dagger factory for UsernameDataValidator. It holds a ValidationHelper provider, and each get()
 * asks it for a helper and constructs a new validator around that helper. create() wraps a
 * provider in a new factory, and newInstance() builds a validator straight from a helper.
 */
package com.beltetro.shared.validator;

import com.beltetro.shared.interfaces.ValidationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsernameDataValidator_Factory implements Factory<UsernameDataValidator> {
  private final Provider<ValidationHelper> validationHelperProvider;

  public UsernameDataValidator_Factory(Provider<ValidationHelper> validationHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
  }

  @Override
  public UsernameDataValidator get() {
    // The provider is consulted per call, so each validator gets whatever helper the provider's
    // binding yields at that moment.
    return newInstance(validationHelperProvider.get());
  }

  public static UsernameDataValidator_Factory create(
      Provider<ValidationHelper> validationHelperProvider) {
    return new UsernameDataValidator_Factory(validationHelperProvider);
  }

  public static UsernameDataValidator newInstance(ValidationHelper validationHelper) {
    return new UsernameDataValidator(validationHelper);
  }
}
