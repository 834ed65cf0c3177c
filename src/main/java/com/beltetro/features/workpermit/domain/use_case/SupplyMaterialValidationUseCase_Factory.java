/*
 * Turns a ValidationHelper provider and a StringProviderHelper provider into
 * SupplyMaterialValidationUseCase objects for Dagger. create wraps the providers, get resolves
 * both and delegates to newInstance, and newInstance calls the constructor with the helpers in
 * validation-then-string order.
 */
package com.beltetro.features.workpermit.domain.use_case;

import com.beltetro.shared.interfaces.StringProviderHelper;
import com.beltetro.shared.interfaces.ValidationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyMaterialValidationUseCase_Factory implements Factory<SupplyMaterialValidationUseCase> {
  private final Provider<ValidationHelper> validationHelperProvider;

  /**
   * Kept as a provider, so the helper is not looked up when the factory is built, only each time
   * get is called.
   */
  private final Provider<StringProviderHelper> stringProviderHelperProvider;

  public SupplyMaterialValidationUseCase_Factory(
      Provider<ValidationHelper> validationHelperProvider,
      Provider<StringProviderHelper> stringProviderHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
    this.stringProviderHelperProvider = stringProviderHelperProvider;
  }

  @Override
  public SupplyMaterialValidationUseCase get() {
    // Resolves the validation helper first, then the string helper, because Java evaluates
    // arguments left to right; a failure in the first means the second is never asked.
    return newInstance(validationHelperProvider.get(), stringProviderHelperProvider.get());
  }

  public static SupplyMaterialValidationUseCase_Factory create(
      Provider<ValidationHelper> validationHelperProvider,
      Provider<StringProviderHelper> stringProviderHelperProvider) {
    return new SupplyMaterialValidationUseCase_Factory(validationHelperProvider, stringProviderHelperProvider);
  }

  public static SupplyMaterialValidationUseCase newInstance(ValidationHelper validationHelper,
      StringProviderHelper stringProviderHelper) {
    return new SupplyMaterialValidationUseCase(validationHelper, stringProviderHelper);
  }
}
