/*
 * Defines the closed set of events the work-permit presentation layer can receive, as subclasses
 * of one sealed class, so a Kotlin when over them can be checked for exhaustiveness. Events
 * without a payload are data objects, and each event carrying input is a data class holding a
 * single value. Form fields travel as raw String text, including dates and quantities, while item
 * removals and detail requests carry an Int.
 */
package com.beltetro.features.workpermit.presentation

import android.net.Uri

sealed class WorkPermitAction {
    data object OnInitWorkPermitForm : WorkPermitAction()
    data object OnAddWorkerItem : WorkPermitAction()
    /**
     * The Int selects which worker item to drop, but this type does not fix whether it is a list
     * position or an id.
     */
    data class OnRemoveWorkerItem(val value: Int) : WorkPermitAction()
    data object OnAddToolsEquipmentItem : WorkPermitAction()
    data class OnRemoveToolEquipmentItem(val value: Int) : WorkPermitAction()
    data object OnAddSupplyMaterialItem : WorkPermitAction()
    data class OnRemoveSupplyMaterialItem(val value: Int) : WorkPermitAction()
    data object OnResetWorkerState : WorkPermitAction()
    data object OnResetSupplyMaterialState : WorkPermitAction()
    data object OnResetToolEquipmentState : WorkPermitAction()
    data object OnResetWorkPermitForm : WorkPermitAction()
    data class OnRequestWorPermitDetails(val value: Int) : WorkPermitAction()
    data object OnSubmitForm : WorkPermitAction()

    data class OnChangeWorkerFirstName(val value: String) : WorkPermitAction()

    data class OnChangeWorkerMiddleName(val value: String) : WorkPermitAction()

    data class OnChangeWorkerLastName(val value: String) : WorkPermitAction()

    data class OnChangeWorkerMobileNumber(val value: String) : WorkPermitAction()

    data class OnChangeWorkerEmailAddress(val value: String) : WorkPermitAction()

    /**
     * The Uri is nullable, so this event can carry null instead of an image.
     */
    data class OnChangeWorkerImageUri(val value: Uri?) : WorkPermitAction()

    data class OnChangeWorkTitle(val value: String) : WorkPermitAction()

    data class OnChangeStartDate(val value: String) : WorkPermitAction()

    data class OnChangeEndDate(val value: String) : WorkPermitAction()

    data class OnChangeSearchValue(val value: String) : WorkPermitAction()

    data class OnChangeSupplyMaterialName(val value: String) : WorkPermitAction()

    /**
     * The quantity arrives as unparsed text, so it may be empty or non-numeric, and this type does
     * no conversion.
     */
    data class OnChangeSupplyMaterialQuantity(val value: String) : WorkPermitAction()

    data class OnChangeSupplyMaterialMeasurement(val value: String) : WorkPermitAction()

    data class OnChangeToolEquipmentName(val value: String) : WorkPermitAction()

    data class OnChangeToolEquipmentQuantity(val value: String) : WorkPermitAction()

    data class OnChangeUnitCodeChange(val value: String) : WorkPermitAction()

    data class OnChangeBuildingCode(val value: String) : WorkPermitAction()

    data class OnChangeResidentTypeCode(val value: String) : WorkPermitAction()
}
