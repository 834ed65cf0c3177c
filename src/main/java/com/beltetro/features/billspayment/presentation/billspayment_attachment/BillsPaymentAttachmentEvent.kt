/*
 * Sealed set of attachment-screen actions: picking a nullable image Uri, submitting the
 * attachment, or removing it.
 */
package com.beltetro.features.billspayment.presentation.billspayment_attachment

import android.net.Uri

sealed class BillsPaymentAttachmentEvent {
    data class ChangeImageUri(val value: Uri?) : BillsPaymentAttachmentEvent()
    data object SubmitImageAttachment:BillsPaymentAttachmentEvent()
    data object RemoveAttachment:BillsPaymentAttachmentEvent()

}
