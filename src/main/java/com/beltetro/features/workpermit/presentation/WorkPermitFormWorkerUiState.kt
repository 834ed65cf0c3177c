/*
 * Holds the state for the single-worker form: name and contact fields plus an optional image URI.
 */
package com.beltetro.features.workpermit.presentation

import android.net.Uri
import com.beltetro.shared.models.FieldState

data class WorkPermitFormWorkerUiState(
    val isLoading: Boolean = false,
    val firstName: FieldState = FieldState(),
    val middleName: FieldState = FieldState(),
    val lastName: FieldState = FieldState(),
    val emailAddress: FieldState = FieldState(),
    val mobileNumber: FieldState = FieldState(),

    val imageUri: Uri? = null,
) {
    /**
     * Only the first and last names gate proceeding; middle name, email, mobile number and image
     * may stay empty.
     */
    val isEnableToProceed: Boolean
        get() = !firstName.value.isNullOrEmpty() &&
                !lastName.value.isNullOrEmpty()
}
