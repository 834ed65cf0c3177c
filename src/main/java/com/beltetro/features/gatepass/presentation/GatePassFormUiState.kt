/*
 * Holds the gate pass form's screen state as an immutable data class: option lists for properties,
 * buildings, units and types, one FieldState per input, the pull-out toggle and the attachment
 * list. isEnableToProceed is recomputed from these fields on every read, so each new copy with
 * changed fields gives an up-to-date answer.
 */
package com.beltetro.features.gatepass.presentation

import com.beltetro.features.gatepass.domain.enum_.GatePassType
import com.beltetro.shared.models.FieldState
import com.beltetro.shared.models.Item

/**
 * types is filled from GatePassType.toItemList() at construction, while properties, buildings and
 * units start empty until something supplies them.
 */
data class GatePassFormUiState(
    val isLoading: Boolean = false,
    val properties: List<Item> = emptyList(),
    val buildings: List<Item> = emptyList(),
    val units: List<Item> = emptyList(),
    val isPullOutChecked: Boolean = false,
    val types: List<Item> = GatePassType.toItemList(),
    val name: FieldState = FieldState(),
    val buildingCode: FieldState = FieldState(),
    val unitCode: FieldState = FieldState(),
    val type: FieldState = FieldState(),
    val mobileNumber: FieldState = FieldState(),
    val emailAddress: FieldState = FieldState(),
    val startDate: FieldState = FieldState(),
    val endDate: FieldState = FieldState(),
    val pullOutStartDate: FieldState = FieldState(),
    val pullOutEndDate: FieldState = FieldState(),
    val purpose: FieldState = FieldState(),
    val attachments: List<GatePassAttachment> = emptyList(),
) {
    /**
     * True only when every required field value is neither null nor empty and at least one
     * attachment exists; the set of required fields grows when isPullOutChecked is on.
     */
    val isEnableToProceed: Boolean
        get() =
            if (isPullOutChecked) {
                // The pull-out case adds pullOutStartDate and pullOutEndDate to the base checks,
                // so filled base fields with an empty pullOutEndDate give false.
                !name.value.isNullOrEmpty() &&
                        !buildingCode.value.isNullOrEmpty() &&
                        !unitCode.value.isNullOrEmpty() &&
                        !startDate.value.isNullOrEmpty() &&
                        !endDate.value.isNullOrEmpty() &&
                        !purpose.value.isNullOrEmpty() &&
                        !type.value.isNullOrEmpty() &&
                        !pullOutStartDate.value.isNullOrEmpty() &&
                        !pullOutEndDate.value.isNullOrEmpty() &&
                        attachments.isNotEmpty()
            } else {
                // Pull-out dates are ignored here, so values left in them after unchecking
                // pull-out do not block proceeding.
                !name.value.isNullOrEmpty() &&
                        !buildingCode.value.isNullOrEmpty() &&
                        !unitCode.value.isNullOrEmpty() &&
                        !startDate.value.isNullOrEmpty() &&
                        !endDate.value.isNullOrEmpty() &&
                        !type.value.isNullOrEmpty() &&
                        !purpose.value.isNullOrEmpty() &&
                        attachments.isNotEmpty()
            }
}
