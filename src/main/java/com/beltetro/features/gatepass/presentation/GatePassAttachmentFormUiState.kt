/*
 * Holds the attachment form's field states and picked image Uri, and derives whether the user may
 * proceed.
 */
package com.beltetro.features.gatepass.presentation

import android.net.Uri
import com.beltetro.shared.models.FieldState

data class GatePassAttachmentFormUiState(
    val isLoading: Boolean = false,
    val name: FieldState = FieldState(),
    val quantity: FieldState = FieldState(),
    val remarks: FieldState = FieldState(),
    val imageUri: Uri? = null,
) {
    /**
     * A null or blank name or quantity blocks proceeding, while remarks and the image stay
     * optional.
     */
    val isEnableToProceed: Boolean get() = !name.value.isNullOrBlank() && !quantity.value.isNullOrBlank()
}
