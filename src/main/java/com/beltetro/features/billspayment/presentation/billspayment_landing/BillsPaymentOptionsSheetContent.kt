/*
 * Draws the filter sheet: a header with a "Filters" title and a close button, then required
 * property and unit dropdowns. The shown values come from transactionState on each recomposition.
 * Picks are sent to the view model as ChangeProperty or ChangeUnit transaction events and are not
 * stored here, so a dropdown shows a new choice only after transactionState changes. The close
 * button only clears the caller's showBottomSheet flag.
 */
package com.beltetro.features.billspayment.presentation.billspayment_landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.DropdownField
import com.beltetro.features.billspayment.presentation.BillsPaymentViewModel
import com.beltetro.features.billspayment.presentation.billspayment_transaction.BillsPaymentTransactionEvent
import com.beltetro.features.billspayment.presentation.billspayment_transaction.BillsPaymentTransactionState
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize
import com.beltetro.ui.theme.TextSize
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Private top-level functions are visible only within their own file, so this helper does not
 * clash with the one of the same name in the landing screen file.
 */
private fun hideBottomSheet(sheetState: MutableState<Boolean>) {
    sheetState.value = false
}

/**
 * The string the dropdown emits is wrapped in a ChangeProperty event unchanged.
 */
private fun onPropertySelected(viewModel: BillsPaymentViewModel, it: String) {
    viewModel.onTransactionEvent(BillsPaymentTransactionEvent.ChangeProperty(it))
}

/**
 * The string the dropdown emits is wrapped in a ChangeUnit event unchanged.
 */
private fun onUnitSelected(viewModel: BillsPaymentViewModel, it: String) {
    viewModel.onTransactionEvent(BillsPaymentTransactionEvent.ChangeUnit(it))
}

/**
 * The ColumnScope receiver means this can only be called from a column context such as
 * ModalBottomSheet's content, even though the body does not use any scope members.
 */
@Composable
fun ColumnScope.BillsPaymentOptionsSheetContent(
    showBottomSheet: MutableState<Boolean>,
    transactionState: State<BillsPaymentTransactionState>,
    viewModel: BillsPaymentViewModel
) {
    // Padding is applied before fillMaxSize, so the content fills the sheet inside 8 dp top, 16 dp
    // bottom and 16 dp side insets.
    Column(
        modifier = Modifier
            .padding(top = 8.dp, bottom = 16.dp)
            .padding(horizontal = 16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the close button to the far edge, away from the title.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                "Filters",
                style = TextStyle(
                    color = AppColors.DuskyBlue,
                    fontSize = getTextSize(TextSize.HEADLINE6),
                    fontWeight = FontWeight.Bold,
                    fontFamily = avenirFontFamily
                )
            )
            // The remembered lambda clears the same flag that the landing screen's
            // onDismissRequest clears, so closing and swiping away have the same effect.
            IconButton(onClick = remember { { hideBottomSheet(showBottomSheet) } }) {
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        // The selected value is propertyCode and the choices are propertyOptions, both read from
        // transactionState.
        DropdownField(
            Modifier.fillMaxWidth(),
            transactionState.value.propertyOptions,
            "Properties",
            "Select an option",
            transactionState.value.propertyCode,
            onValueChange = { onPropertySelected(viewModel, it) },
            isRequired = true
        )
        // This dropdown works the same way as the property one, using unitOptions and unitCode.
        DropdownField(
            Modifier.fillMaxWidth(),
            transactionState.value.unitOptions,
            "Unit",
            "Select an option",
            transactionState.value.unitCode,
            onValueChange = { onUnitSelected(viewModel, it) },
            isRequired = true
        )
        // The 16 dp spacedBy gap, this 32 dp spacer and the 16 dp bottom padding together leave 64
        // dp below the unit dropdown.
        VerticalSpacer(32.dp)
    }
}
