/*
 * Draws the confirmation step of PIN setup with the same layout as the first step, but the pad is
 * seeded from state.confirmPinCode. Pad changes become OnChangeConfirmPinCode and the back key
 * becomes OnClickPreviousStep, both sent through onAction. This screen does not compare the two
 * PINs or switch steps; that is left to whoever handles these actions.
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
fun SetupPinConfirmCodeScreen(
    state: SetupPinState,
    onAction: ((SetupPinAction) -> Unit)
) {
    // The column arrangement matches the first-step screen, so the title and pad line up when the
    // caller swaps between the two steps.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the title text differs from the first step; the color, size, weight and font are
        // the same.
        Text(
            modifier = Modifier.padding(horizontal = 8.dp),
            text = "Confirm PIN",
            style = TextStyle(
                color = AppColors.deepSeaBlue,
                fontSize = getTextSize(TextSize.BODY1),
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily
            ),
            textAlign = TextAlign.Center
        )

        // The confirmation shows a back key (showBack = true). Back sends OnClickPreviousStep so
        // the caller can return to the first entry.
        AuthenticatorPin(
            initialValue = state.confirmPinCode,
            showBack = true,
            onChangePin = {
                onAction.invoke(SetupPinAction.OnChangeConfirmPinCode(it))
            },
            onBackPress = {
                onAction.invoke(SetupPinAction.OnClickPreviousStep)
            }
        )
    }
}
