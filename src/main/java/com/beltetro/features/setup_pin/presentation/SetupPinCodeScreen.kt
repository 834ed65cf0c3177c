/*
 * Draws the first step of PIN setup: a centered bold title above a PIN pad seeded from
 * state.pinCode. Each change the pad reports is wrapped in OnChangePinCode and sent through
 * onAction. The screen keeps no state of its own, so the caller must pass the updated value back
 * in through state for the pad to reflect it.
 */
package com.beltetro.features.setup_pin.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.beltetro.components.pin.AuthenticatorPin
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize

@Composable
fun SetupPinCodeScreen(
    state: SetupPinState,
    onAction: ((SetupPinAction) -> Unit)
) {
    // Children are centered horizontally and separated by SpacerSize.SMALL. The modifier is empty,
    // so the parent decides the column's size.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title does not depend on state, and its style matches the confirmation screen's
        // title exactly.
        Text(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = "Set Preferred PIN",
            style = TextStyle(
                color = AppColors.deepSeaBlue,
                fontSize = getTextSize(TextSize.BODY1),
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily
            ),
            textAlign = TextAlign.Center
        )

        // The first entry has no back key (showBack = false), so the user cannot leave this step
        // through this control.
        AuthenticatorPin(
            initialValue = state.pinCode,
            showBack = false,
            onChangePin = {
                onAction.invoke(SetupPinAction.OnChangePinCode(it))
            },
            onBackPress = {
                // No previous step on the first PIN entry
            }
        )
    }
}
