/*
 * Builds a SupplyMaterialFormValidator for Dagger from three parts: a
 * SupplyMaterialNameDataValidator, the shared QuantityDataValidator and a
 * MeasurementValidationUseCase. Each part comes from its own stored provider, resolved on every
 * get call and passed on through newInstance to the form validator's constructor. Because
 * dagger.internal.Factory extends Provider, the other factories here, such as the name-validator
 * and measurement use case factories, can serve as these providers, so one get may set off
 * construction of the whole chain below it.
 */
package com.beltetro.features.workpermit.domain.validator;

import com.beltetro.features.workpermit.domain.use_case.MeasurementValidationUseCase;
import com.beltetro.shared.validator.QuantityDataValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyMaterialFormValidator_Factory implements Factory<SupplyMaterialFormValidator> {
  /**
   * Provider of the name validator, which is resolved first on each get call.
   */
  private final Provider<SupplyMaterialNameDataValidator> supplyMaterialNameDataValidatorProvider;

  private final Provider<QuantityDataValidator> quantityDataValidatorProvider;

  /**
   * Its get may in turn pull a ValidationHelper and a StringProviderHelper if it builds a new use
   * case.
   */
  private final Provider<MeasurementValidationUseCase> measurementValidationUseCaseProvider;

  public SupplyMaterialFormValidator_Factory(
      Provider<SupplyMaterialNameDataValidator> supplyMaterialNameDataValidatorProvider,
      Provider<QuantityDataValidator> quantityDataValidatorProvider,
      Provider<MeasurementValidationUseCase> measurementValidationUseCaseProvider) {
    this.supplyMaterialNameDataValidatorProvider = supplyMaterialNameDataValidatorProvider;
    this.quantityDataValidatorProvider = quantityDataValidatorProvider;
    this.measurementValidationUseCaseProvider = measurementValidationUseCaseProvider;
  }

  @Override
  public SupplyMaterialFormValidator get() {
    // Resolves name, quantity and measurement parts in that order, left to right, and builds a new
    // form validator on each call with no caching.
    return newInstance(supplyMaterialNameDataValidatorProvider.get(), quantityDataValidatorProvider.get(), measurementValidationUseCaseProvider.get());
  }

  public static SupplyMaterialFormValidator_Factory create(
      Provider<SupplyMaterialNameDataValidator> supplyMaterialNameDataValidatorProvider,
      Provider<QuantityDataValidator> quantityDataValidatorProvider,
      Provider<MeasurementValidationUseCase> measurementValidationUseCaseProvider) {
    return new SupplyMaterialFormValidator_Factory(supplyMaterialNameDataValidatorProvider, quantityDataValidatorProvider, measurementValidationUseCaseProvider);
  }

  /**
   * Argument order matches the form validator's constructor: name validator, quantity validator,
   * then measurement use case.
   */
  public static SupplyMaterialFormValidator newInstance(
      SupplyMaterialNameDataValidator supplyMaterialNameDataValidator,
      QuantityDataValidator quantityDataValidator,
      MeasurementValidationUseCase measurementValidationUseCase) {
    return new SupplyMaterialFormValidator(supplyMaterialNameDataValidator, quantityDataValidator, measurementValidationUseCase);
  }
}
