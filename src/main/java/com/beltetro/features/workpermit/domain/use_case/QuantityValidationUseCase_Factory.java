/*
 * Builds QuantityValidationUseCase objects for Dagger from a ValidationHelper and a
 * StringProviderHelper. Each is pulled from its own stored provider and passed straight to the use
 * case's constructor. create wraps the two providers in a factory, get resolves them and builds,
 * and newInstance builds from helpers the caller already has.
 */
package com.beltetro.features.workpermit.domain.use_case;

import com.beltetro.shared.interfaces.StringProviderHelper;
import com.beltetro.shared.interfaces.ValidationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuantityValidationUseCase_Factory implements Factory<QuantityValidationUseCase> {
  private final Provider<ValidationHelper> validationHelperProvider;

  private final Provider<StringProviderHelper> stringProviderHelperProvider;

  public QuantityValidationUseCase_Factory(Provider<ValidationHelper> validationHelperProvider,
      Provider<StringProviderHelper> stringProviderHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
    this.stringProviderHelperProvider = stringProviderHelperProvider;
  }

  @Override
  public QuantityValidationUseCase get() {
    // Nothing is cached: two calls give two distinct use cases, each made from whatever the
    // providers return at that moment.
    return newInstance(validationHelperProvider.get(), stringProviderHelperProvider.get());
  }

  public static QuantityValidationUseCase_Factory create(
      Provider<ValidationHelper> validationHelperProvider,
      Provider<StringProviderHelper> stringProviderHelperProvider) {
    // Returns a new factory on every call, so two calls with the same providers give two separate
    // factory objects.
    return new QuantityValidationUseCase_Factory(validationHelperProvider, stringProviderHelperProvider);
  }

  public static QuantityValidationUseCase newInstance(ValidationHelper validationHelper,
      StringProviderHelper stringProviderHelper) {
    return new QuantityValidationUseCase(validationHelper, stringProviderHelper);
  }
}
