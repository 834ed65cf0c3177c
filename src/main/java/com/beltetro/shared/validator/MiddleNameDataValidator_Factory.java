/*
 * Dagger factory for MiddleNameDataValidator. It holds a provider of ValidationHelper, and each
 * get() retrieves a helper from it and constructs a new validator around it. create() wraps a
 * provider in a new factory, and newInstance() builds a validator directly from a supplied helper.
 */
package com.beltetro.shared.validator;

import com.beltetro.shared.interfaces.ValidationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MiddleNameDataValidator_Factory implements Factory<MiddleNameDataValidator> {
  private final Provider<ValidationHelper> validationHelperProvider;

  public MiddleNameDataValidator_Factory(Provider<ValidationHelper> validationHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
  }

  @Override
  public MiddleNameDataValidator get() {
    // The lookup runs on each call, so helper sharing between validators is decided by the
    // provider's binding, not by this factory.
    return newInstance(validationHelperProvider.get());
  }

  public static MiddleNameDataValidator_Factory create(
      Provider<ValidationHelper> validationHelperProvider) {
    return new MiddleNameDataValidator_Factory(validationHelperProvider);
  }

  public static MiddleNameDataValidator newInstance(ValidationHelper validationHelper) {
    return new MiddleNameDataValidator(validationHelper);
  }
}
