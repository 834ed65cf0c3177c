/*
 * Creates ToolEquipmentValidationUseCase objects for Dagger from two stored providers, one for a
 * ValidationHelper and one for a StringProviderHelper. get resolves both on each call and passes
 * them through newInstance to the constructor. create is the entry point that wraps the providers,
 * and newInstance can be used alone with helpers already in hand.
 */
package com.beltetro.features.workpermit.domain.use_case;

import com.beltetro.shared.interfaces.StringProviderHelper;
import com.beltetro.shared.interfaces.ValidationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolEquipmentValidationUseCase_Factory implements Factory<ToolEquipmentValidationUseCase> {
  private final Provider<ValidationHelper> validationHelperProvider;

  private final Provider<StringProviderHelper> stringProviderHelperProvider;

  public ToolEquipmentValidationUseCase_Factory(
      Provider<ValidationHelper> validationHelperProvider,
      Provider<StringProviderHelper> stringProviderHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
    this.stringProviderHelperProvider = stringProviderHelperProvider;
  }

  @Override
  public ToolEquipmentValidationUseCase get() {
    // A fresh use case comes back on every call, since this class holds no instance between calls.
    return newInstance(validationHelperProvider.get(), stringProviderHelperProvider.get());
  }

  public static ToolEquipmentValidationUseCase_Factory create(
      Provider<ValidationHelper> validationHelperProvider,
      Provider<StringProviderHelper> stringProviderHelperProvider) {
    return new ToolEquipmentValidationUseCase_Factory(validationHelperProvider, stringProviderHelperProvider);
  }

  /**
   * The helper arguments must come in the same order as the use case constructor's parameters.
   */
  public static ToolEquipmentValidationUseCase newInstance(ValidationHelper validationHelper,
      StringProviderHelper stringProviderHelper) {
    return new ToolEquipmentValidationUseCase(validationHelper, stringProviderHelper);
  }
}
