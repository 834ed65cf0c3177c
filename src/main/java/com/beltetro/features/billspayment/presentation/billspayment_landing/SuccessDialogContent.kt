/*
 * Shows a dialog titled Success with the attachment state's successMessage, or empty text when
 * that message is null. Its single callback closes the dialog, reloads the paged transactions and
 * switches the landing screen's option to the transactions key.
 */
package com.beltetro.features.billspayment.presentation.billspayment_landing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import com.beltetro.components.dialog.SuccessDialogV2
import com.beltetro.features.billspayment.presentation.BillsPaymentViewModel
import com.beltetro.features.billspayment.presentation.billspayment_attachment.BillsPaymentAttachmentState
import com.beltetro.features.billspayment.presentation.billspayment_transaction.BillsPaymentTransactionItem

class SuccessDialogContent(
    private val attachmentState: State<BillsPaymentAttachmentState>,
    private val transactionsList: LazyPagingItems<BillsPaymentTransactionItem>,
    private val viewModel: BillsPaymentViewModel,
    private val isSuccessAttachmentDialogShow: MutableState<Boolean>,
) {

    @Composable
    fun Content(animatedVisibilityScope: AnimatedVisibilityScope) {

        SuccessDialogV2(
            "Success",
            attachmentState.value.successMessage.orEmpty(),
            {
                // Resets the caller-owned flag that controls whether this dialog is shown.
                isSuccessAttachmentDialogShow.value = false
                // refresh reloads the paged transactions from the first page, so the list reflects
                // data that changed since it was last loaded.
                transactionsList.refresh()

                // Selects the transactions option by its string key.
                viewModel.onLandingEvent(
                    BillsPaymentLandingEvent.ChangeBillsPaymentOptions(
                        "BILLS_PAYMENT_TRANSACTION"
                    )
                )
            }
        )
    }
}
