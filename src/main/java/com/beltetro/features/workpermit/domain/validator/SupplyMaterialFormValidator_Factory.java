package com.beltetro.features.workpermit.domain.validator;

import com.beltetro.shared.validator.QuantityDataValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SupplyMaterialFormValidator from a name validator in this package and the shared quantity
 * validator.
 */
public final class SupplyMaterialFormValidator_Factory implements Factory<SupplyMaterialFormValidator> {
  private final Provider<SupplyMaterialNameDataValidator> supplyMaterialNameDataValidatorProvider;

  private final Provider<QuantityDataValidator> quantityDataValidatorProvider;

  public SupplyMaterialFormValidator_Factory(
      Provider<SupplyMaterialNameDataValidator> supplyMaterialNameDataValidatorProvider,
      Provider<QuantityDataValidator> quantityDataValidatorProvider) {
    this.supplyMaterialNameDataValidatorProvider = supplyMaterialNameDataValidatorProvider;
    this.quantityDataValidatorProvider = quantityDataValidatorProvider;
  }

  @Override
  public SupplyMaterialFormValidator get() {
    // The name validator is requested first and the quantity validator second, matching
    // constructor order. Both providers are asked again on every call, so this factory never
    // reuses a validator.
    return newInstance(supplyMaterialNameDataValidatorProvider.get(), quantityDataValidatorProvider.get());
  }

  public static SupplyMaterialFormValidator_Factory create(
      Provider<SupplyMaterialNameDataValidator> supplyMaterialNameDataValidatorProvider,
      Provider<QuantityDataValidator> quantityDataValidatorProvider) {
    return new SupplyMaterialFormValidator_Factory(supplyMaterialNameDataValidatorProvider, quantityDataValidatorProvider);
  }

  public static SupplyMaterialFormValidator newInstance(
      SupplyMaterialNameDataValidator supplyMaterialNameDataValidator,
      QuantityDataValidator quantityDataValidator) {
    return new SupplyMaterialFormValidator(supplyMaterialNameDataValidator, quantityDataValidator);
  }
}
