/*
 * Assembles a ToolEquipmentFormValidator for Dagger from a ToolEquipmentNameDataValidator and the
 * shared QuantityDataValidator. Both come from stored providers that get asks again on every call
 * before handing the results to newInstance, which calls the constructor. Since a Factory is also
 * a Provider, the name-validator factory can be plugged in as the first provider.
 */
package com.beltetro.features.workpermit.domain.validator;

import com.beltetro.shared.validator.QuantityDataValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ToolEquipmentFormValidator_Factory implements Factory<ToolEquipmentFormValidator> {
  private final Provider<ToolEquipmentNameDataValidator> toolEquipmentNameDataValidatorProvider;

  /**
   * The quantity validator type lives in the shared validator package, not this feature's package.
   */
  private final Provider<QuantityDataValidator> quantityDataValidatorProvider;

  public ToolEquipmentFormValidator_Factory(
      Provider<ToolEquipmentNameDataValidator> toolEquipmentNameDataValidatorProvider,
      Provider<QuantityDataValidator> quantityDataValidatorProvider) {
    this.toolEquipmentNameDataValidatorProvider = toolEquipmentNameDataValidatorProvider;
    this.quantityDataValidatorProvider = quantityDataValidatorProvider;
  }

  @Override
  public ToolEquipmentFormValidator get() {
    // The name validator is resolved before the quantity validator, and each call yields a new
    // form validator.
    return newInstance(toolEquipmentNameDataValidatorProvider.get(), quantityDataValidatorProvider.get());
  }

  public static ToolEquipmentFormValidator_Factory create(
      Provider<ToolEquipmentNameDataValidator> toolEquipmentNameDataValidatorProvider,
      Provider<QuantityDataValidator> quantityDataValidatorProvider) {
    return new ToolEquipmentFormValidator_Factory(toolEquipmentNameDataValidatorProvider, quantityDataValidatorProvider);
  }

  /**
   * Constructs directly from validators the caller already holds, with no providers involved.
   */
  public static ToolEquipmentFormValidator newInstance(
      ToolEquipmentNameDataValidator toolEquipmentNameDataValidator,
      QuantityDataValidator quantityDataValidator) {
    return new ToolEquipmentFormValidator(toolEquipmentNameDataValidator, quantityDataValidator);
  }
}
