/*
 * Groups the checks a supply/material form needs behind one injected object and forwards each
 * field to its own validator. The name and quantity return field-specific validation states. The
 * measurement goes through MeasurementValidationUseCase and returns a ValidationResult with a
 * message, so callers handle two result shapes.
 */
package com.beltetro.features.workpermit.domain.validator

import com.beltetro.features.workpermit.domain.use_case.MeasurementValidationUseCase
import com.beltetro.shared.models.ValidationResult
import com.beltetro.shared.validator.QuantityDataValidator
import com.beltetro.shared.validator.QuantityValidationState

import javax.inject.Inject

class SupplyMaterialFormValidator @Inject constructor(
    private val supplyMaterialNameDataValidator: SupplyMaterialNameDataValidator,
    private val quantityDataValidator: QuantityDataValidator,
    private val measurementValidationUseCase: MeasurementValidationUseCase
) {
    fun validateName(value: String): SupplyMaterialNameValidationState = supplyMaterialNameDataValidator.validate(value)

    fun validateQuantity(value :String): QuantityValidationState = quantityDataValidator.validate(value)

    fun validateMeasurement(value: String): ValidationResult = measurementValidationUseCase.execute(value)
}
