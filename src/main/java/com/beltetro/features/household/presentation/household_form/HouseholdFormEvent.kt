/*
 * Defines the closed set of household form events, so a `when` over HouseholdFormEvent can cover
 * every case without an else branch. Argument-free objects signal lifecycle and submit actions,
 * while data classes each carry one new field value.
 */
package com.beltetro.features.household.presentation.household_form

import android.net.Uri

sealed class HouseholdFormEvent{
    data object OnInit: HouseholdFormEvent()
    data object ResetFormState: HouseholdFormEvent()
    data object PopulateFormForUpdate: HouseholdFormEvent()
    data object SubmitCreateForm: HouseholdFormEvent()
    data object SubmitUpdateForm: HouseholdFormEvent()
    /**
     * Dates travel as raw strings, and this type checks no format.
     */
    data class BirthDateChange(val value: String): HouseholdFormEvent()
    data class ResidentTypeChange(val value: String): HouseholdFormEvent()
    data class EmailAddressChange(val value: String): HouseholdFormEvent()
    data class FirstNameChange(val value: String): HouseholdFormEvent()
    data class MiddleNameChange(val value: String): HouseholdFormEvent()
    data class LastNameChange(val value: String): HouseholdFormEvent()
    /**
     * Gender and the image URI are the only nullable payloads, so these two events can carry an
     * empty selection.
     */
    data class GenderChange(val value: String?): HouseholdFormEvent()
    data class MobileNumberChange(val value: String): HouseholdFormEvent()
    data class ImageUriChange(val value: Uri?): HouseholdFormEvent()
    data class TenantContractStartDateChange(val value: String): HouseholdFormEvent()
    data class TenantContractEndDateChange(val value: String): HouseholdFormEvent()
}
