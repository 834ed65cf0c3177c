/*
 * Builds the bills payment landing screen from state and flags that the caller owns. A selector at
 * the top sends the chosen option to the view model as a ChangeBillsPaymentOptions landing event.
 * The fading sections below are then picked by comparing selectedBillsPaymentOptions in
 * landingState with "BILLS_PAYMENT" or "BILLS_PAYMENT_TRANSACTION". The success dialog and the
 * filter bottom sheet sit outside the main Column, and only the caller's MutableState<Boolean>
 * flags switch them on and off.
 */
package com.beltetro.features.billspayment.presentation.billspayment_landing

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import com.beltetro.components.button.defaultButtonColors
import com.beltetro.components.textfield.HorizontalSelectorField
import com.beltetro.features.billspayment.presentation.BillsPaymentViewModel
import com.beltetro.features.billspayment.presentation.billspayment_attachment.BillsPaymentAttachmentState
import com.beltetro.features.billspayment.presentation.billspayment_total_amount_details.BillsPaymentTotalAmountDetailsState
import com.beltetro.features.billspayment.presentation.billspayment_transaction.BillsPaymentTransactionItem
import com.beltetro.features.billspayment.presentation.billspayment_transaction.BillsPaymentTransactionState
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.PaddingSize
import com.beltetro.ui.theme.getPaddingSize

private fun hideBottomSheet(sheetState: MutableState<Boolean>) {
    sheetState.value = false
}

/**
 * The selector's choice may be null and is passed on unchanged; this screen never writes
 * selectedBillsPaymentOptions itself, it only redraws when landingState changes.
 */
private fun onBillsPaymentOptionSelected(viewModel: BillsPaymentViewModel, it: String?) {
    viewModel.onLandingEvent(BillsPaymentLandingEvent.ChangeBillsPaymentOptions(it))
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BillsPaymentLandingScreenContent(
    sheetState: SheetState,
    landingState: State<BillsPaymentLandingState>,
    viewModel: BillsPaymentViewModel,
    totalAmountDetailsState: State<BillsPaymentTotalAmountDetailsState>,
    transactionsList: LazyPagingItems<BillsPaymentTransactionItem>,
    navController: NavController,
    attachmentState: State<BillsPaymentAttachmentState>,
    isSuccessAttachmentDialogShow: MutableState<Boolean>,
    showBottomSheet: MutableState<Boolean>,
    transactionState: State<BillsPaymentTransactionState>
) {
    Column {
        // When not under maintenance, weight(1f) gives this section whatever height the outer
        // Column has left after the attachment section below it.
        Column(
            modifier = Modifier
                .padding(getPaddingSize(PaddingSize.MEDIUM))
                // While under maintenance the section keeps its natural height
                .then(if (landingState.value.isBillsPaymentMaintenance) Modifier else Modifier.weight(1f)),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            HorizontalSelectorField(
                options = landingState.value.billsPaymentOptions,
                selectedValue = landingState.value.selectedBillsPaymentOptions,
                onSelectedOption = { onBillsPaymentOptionSelected(viewModel, it) },
                colors = defaultButtonColors(
                    Color.Transparent,
                    AppColors.DuskyBlue,
                    AppColors.AshGray,
                    AppColors.White,
                    AppColors.White,
                    AppColors.MidnightSky,
                    Color.Transparent,
                    AppColors.MorningMist
                )
            )
            AnimatedVisibility(
                visible = landingState.value.selectedBillsPaymentOptions == "BILLS_PAYMENT" &&
                    !landingState.value.isBillsPaymentMaintenance,
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(100))
            ) {
                // The value returned by BillsPaymentListContent is called with this
                // AnimatedVisibilityScope as its argument.
                BillsPaymentListContent(landingState, totalAmountDetailsState)(this)
            }
            // This block checks only the selected option, so the transactions list still shows
            // while isBillsPaymentMaintenance is true.
            AnimatedVisibility(
                visible = landingState.value.selectedBillsPaymentOptions == "BILLS_PAYMENT_TRANSACTION",
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(100))
            ) {
                TransactionsListAnimatedContent(transactionsList, navController).Content(this)
            }
        }
        // This section sits outside the padded, weighted Column, so it takes no MEDIUM padding and
        // is laid out below that section.
        AnimatedVisibility(
            visible = landingState.value.selectedBillsPaymentOptions == "BILLS_PAYMENT",
            enter = fadeIn(tween(300)),
            exit = fadeOut(tween(100))
        ) {
            AttachmentProofContent(viewModel, navController, attachmentState).Content(this)
        }
    }
    // This dialog is placed after the outer Column and does not depend on the selected option;
    // only isSuccessAttachmentDialogShow controls it.
    AnimatedVisibility(
        visible = isSuccessAttachmentDialogShow.value,
        enter = fadeIn(tween(300)),
        exit = fadeOut(tween(100))
    ) {
        SuccessDialogContent(attachmentState, transactionsList, viewModel, isSuccessAttachmentDialogShow).Content(this)
    }
    // The sheet exists only while showBottomSheet is true, and either a dismiss gesture or the
    // sheet's close button sets it back to false.
    if (showBottomSheet.value) {
        // The dismiss handler is remembered once, so recompositions reuse one lambda that writes
        // false into the showBottomSheet holder.
        ModalBottomSheet(
            onDismissRequest = remember { { hideBottomSheet(showBottomSheet) } },
            modifier = Modifier,
            sheetState = sheetState,
            containerColor = AppColors.White
        ) {
            // ModalBottomSheet's content lambda runs in a ColumnScope, which satisfies the
            // ColumnScope receiver that BillsPaymentOptionsSheetContent requires.
            BillsPaymentOptionsSheetContent(showBottomSheet, transactionState, viewModel)
        }
    }
}
