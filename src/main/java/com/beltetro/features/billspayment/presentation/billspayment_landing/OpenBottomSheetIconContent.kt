/*
 * Shows an add button on the landing screen only while the transaction option is selected and
 * maintenance is off; tapping it raises the shared bottom-sheet flag.
 */
package com.beltetro.features.billspayment.presentation.billspayment_landing

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class OpenBottomSheetIconContent(
    private val landingState: State<BillsPaymentLandingState>,
    private val showBottomSheet: MutableState<Boolean>
) {
    private fun openBottomSheet() {
        // Only ever sets the flag to true; this class never resets it.
        showBottomSheet.value = true
    }

    @Composable
    fun Content() {
        // The comparison is on the exact string, so any other option value or casing hides the
        // button.
        if (landingState.value.selectedBillsPaymentOptions == "BILLS_PAYMENT_TRANSACTION" && !landingState.value.isBillsPaymentMaintenance) {
            IconButton(onClick = { openBottomSheet() }) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = null,
                )
            }
        }
    }
}
