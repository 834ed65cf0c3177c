/*
 * Immutable attachment-screen state holding loading, error and success flags plus the chosen image
 * Uri and file name, all defaulting to empty.
 */
package com.beltetro.features.billspayment.presentation.billspayment_attachment

import android.net.Uri

data class BillsPaymentAttachmentState(
    val isLoading:Boolean = false,
    val error:String = "",
    val isSuccess:Boolean = false,
    val successMessage:String? = null,
    val imageUri:Uri? = null,
    val imageFileName:String? = null
)
