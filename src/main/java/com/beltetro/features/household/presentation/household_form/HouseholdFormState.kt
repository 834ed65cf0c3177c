/*
 * Holds the whole state of a household resident form as one immutable value. It covers loading and
 * error flags, create-versus-update mode, the choice lists for resident type and gender, and each
 * input with its validation result. It also keeps a picked image URI alongside a fetched image URL
 * and user details. As a data class, each change is made by copying it with the updated fields.
 */
package com.beltetro.features.household.presentation.household_form

import android.net.Uri
import com.beltetro.features.household.domain.model.ResidentType
import com.beltetro.shared.enums.Gender
import com.beltetro.shared.models.Item
import com.beltetro.shared.models.User

/**
 * Defaults describe an empty form: every input is null, no field has an error and proceed is
 * disabled. Each input uses a value, HasError and ErrorMessage triple, and dates are kept as plain
 * strings. The choice lists are built from the enums only when a constructor call omits them,
 * while copy() passes the current lists along.
 */
data class HouseholdFormState(
    val isLoading: Boolean = false,
    val error: String = "",
    val isUpdateState: Boolean = false,
    val isProceedEnabled: Boolean = false,
    val isTenant: Boolean = false,
    val residentTypes: List<Item> = ResidentType.toItemList().toList(),
    val genderTypes: List<Item> = Gender.toItemList(),
    val residentType: String? = null,
    val residentTypeHasError: Boolean  = false,
    val residentTypeErrorMessage: String? = null,
    val isSuccess: Boolean = false,
    val tenantContractStartDate: String? = null,
    val tenantContractStartDateHasError: Boolean  = false,
    val tenantContractStartDateErrorMessage: String? = null,
    val tenantContractEndDate: String? = null,
    val tenantContractEndDateHasError: Boolean  = false,
    val tenantContractEndDateErrorMessage: String? = null,
    val firstName: String? = null,
    val firstNameHasError: Boolean = false,
    val firstNameErrorMessage: String? = null,
    val middleName: String? = null,
    val middleNameHasError: Boolean = false,
    val middleNameErrorMessage: String? = null,
    val lastName: String? = null,
    val lastNameHasError: Boolean = false,
    val lastNameErrorMessage: String? = null,
    val mobileNumber: String? = null,
    val mobileNumberHasError: Boolean = false,
    val mobileNumberErrorMessage: String? = null,
    val emailAddress: String? = null,
    val emailAddressHasError: Boolean = false,
    val emailAddressErrorMessage: String? = null,
    val gender: String? = null,
    val genderHasError: Boolean = false,
    val genderErrorMessage: String? = null,
    val birthDate: String? = null,
    val birthDateHasError: Boolean = false,
    val birthDateErrorMessage: String? = null,
    val imageUri: Uri? = null,
    val imageUrl: String? = null,
    val userDetails: User? = null,
    val hasFormFilled: Boolean = false,
)
