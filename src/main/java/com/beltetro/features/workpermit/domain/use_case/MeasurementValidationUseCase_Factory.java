/*
 * Supplies MeasurementValidationUseCase objects to Dagger by pulling a ValidationHelper and a
 * StringProviderHelper from two stored providers and handing both to the use case's constructor.
 * Callers get the factory from create and then call get whenever a use case is needed. newInstance
 * does only the construction step, for callers that already hold both helpers.
 */
package com.beltetro.features.workpermit.domain.use_case;

import com.beltetro.shared.interfaces.StringProviderHelper;
import com.beltetro.shared.interfaces.ValidationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeasurementValidationUseCase_Factory implements Factory<MeasurementValidationUseCase> {
  /**
   * The provider itself is stored, not its value, so every get asks it again. The constructor does
   * no null check, so a null provider only fails with a NullPointerException once get runs.
   */
  private final Provider<ValidationHelper> validationHelperProvider;

  private final Provider<StringProviderHelper> stringProviderHelperProvider;

  public MeasurementValidationUseCase_Factory(
      Provider<ValidationHelper> validationHelperProvider,
      Provider<StringProviderHelper> stringProviderHelperProvider) {
    this.validationHelperProvider = validationHelperProvider;
    this.stringProviderHelperProvider = stringProviderHelperProvider;
  }

  @Override
  public MeasurementValidationUseCase get() {
    // Each call builds a new use case and keeps nothing. Java evaluates arguments left to right,
    // so the validation helper is resolved before the string helper.
    return newInstance(validationHelperProvider.get(), stringProviderHelperProvider.get());
  }

  public static MeasurementValidationUseCase_Factory create(
      Provider<ValidationHelper> validationHelperProvider,
      Provider<StringProviderHelper> stringProviderHelperProvider) {
    return new MeasurementValidationUseCase_Factory(validationHelperProvider, stringProviderHelperProvider);
  }

  public static MeasurementValidationUseCase newInstance(ValidationHelper validationHelper,
      StringProviderHelper stringProviderHelper) {
    return new MeasurementValidationUseCase(validationHelper, stringProviderHelper);
  }
}
