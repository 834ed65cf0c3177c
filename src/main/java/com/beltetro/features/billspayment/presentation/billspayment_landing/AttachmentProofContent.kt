/*
 * Renders the proof-of-payment section of the bills payment landing screen: a thick divider, then
 * a padded column with the upload item, an upload-or-submit button and the GCash item. Every read
 * goes through attachmentState.value, so the section recomposes when that state changes. Every
 * user action is sent to the view model's onAttachmentEvent. Whether imageUri is null decides both
 * the button label and whether a click submits.
 */
package com.beltetro.features.billspayment.presentation.billspayment_landing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.ButtonAttachmentField
import com.beltetro.features.billspayment.presentation.BillsPaymentViewModel
import com.beltetro.features.billspayment.presentation.billspayment_attachment.BillsPaymentAttachmentEvent
import com.beltetro.features.billspayment.presentation.billspayment_attachment.BillsPaymentAttachmentState
import com.beltetro.features.billspayment.presentation.components.BillsPaymentGCashItem
import com.beltetro.features.billspayment.presentation.components.BillsPaymentUploadAttachmentItem
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.getPaddingSize

/**
 * Collaborators are passed in at construction, so Content takes only the animation scope.
 */
class AttachmentProofContent(
    private val viewModel: BillsPaymentViewModel,
    private val navController: NavController,
    private val attachmentState: State<BillsPaymentAttachmentState>
) {
    @Composable
    fun Content(animatedVisibilityScope: AnimatedVisibilityScope) {

        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 10.dp,
            color = AppColors.AshGray.copy(alpha = 0.2f)
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
            modifier = Modifier
                .padding(top = getPaddingSize(PaddingSize.SMALL), bottom = 60.dp)
                .padding(horizontal = getPaddingSize(PaddingSize.MEDIUM))
        ) {

            VerticalSpacer(SpacerSize.SMALL)

            // Gets the current state snapshot plus a reference to onAttachmentEvent, so the item
            // can dispatch attachment events itself.
            BillsPaymentUploadAttachmentItem(
                attachmentState.value,
                viewModel::onAttachmentEvent
            )

            // For example, a null imageUri yields false: the button reads UPLOAD PROOF OF PAYMENT
            // and a click does nothing. Any non-null URI switches the label to SUBMIT PROOF OF
            // PAYMENT.
            val isImageSelected = attachmentState.value.imageUri != null

            ButtonAttachmentField(
                Modifier.fillMaxWidth(),
                if (isImageSelected) "SUBMIT PROOF OF PAYMENT" else "UPLOAD PROOF OF PAYMENT",
                isImageSelected,
                {
                    viewModel.onAttachmentEvent(BillsPaymentAttachmentEvent.ChangeImageUri(it))
                },
                {
                    // Guards the submit, so SubmitImageAttachment is dispatched only once an image
                    // has been chosen.
                    if (isImageSelected)
                        viewModel.onAttachmentEvent(BillsPaymentAttachmentEvent.SubmitImageAttachment)
                },
                attachmentState.value.isLoading
            )

            BillsPaymentGCashItem(navController)
        }

    }
}
