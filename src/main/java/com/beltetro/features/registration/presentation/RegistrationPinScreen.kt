/*
 * Shows the PIN step of registration as a vertically scrolling column: a PIN field, a proceed
 * button, and a question and answer pair of labels. The screen keeps no state of its own. It reads
 * everything from state.pinState and reports each PIN edit and the proceed tap to the caller
 * through onAction.
 */
package com.beltetro.features.registration.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.beltetro.R
import com.beltetro.components.button.PrimaryButton
import com.beltetro.components.pin.AuthenticatorPin
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize

@Composable
fun RegistrationPinScreen(state: RegistrationState, onAction: (RegistrationAction) -> Unit) {
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {

        // Each edit goes up as OnPinChange. The back control is hidden and wired to a no-op. A
        // null pinCode starts the field blank.
        AuthenticatorPin(showBack = false,
            onChangePin = { onAction(RegistrationAction.OnPinChange(it)) }, onBackPress = ::emptyAction,
            initialValue = state.pinState.pinCode.value ?: ""
        )

        VerticalSpacer(SpacerSize.MEDIUM)

        // The button is enabled only while state.pinState.isEnableToProceed is true, and this
        // screen never sets that flag itself. The label is upper-cased each time it is composed.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.button_proceed_label).uppercase(),
            enabled = state.pinState.isEnableToProceed,
            onClick = { onAction(RegistrationAction.MoveToNextStep) }
        )

        VerticalSpacer(SpacerSize.MEDIUM)

        // The two labels share colour, size and font and differ only in weight: Medium here, Bold
        // for the answer.
        Text(
            text = stringResource(id = R.string.pin_question_label),
            style = TextStyle(
                color = AppColors.deepSeaBlue,
                fontSize = getTextSize(TextSize.BUTTON),
                fontWeight = FontWeight.Medium,
                fontFamily = avenirFontFamily)
        )

        VerticalSpacer(SpacerSize.MEDIUM)

        Text(
            text = stringResource(id = R.string.pin_answer_label),
            style = TextStyle(
                color = AppColors.deepSeaBlue,
                fontSize = getTextSize(TextSize.BUTTON),
                fontWeight = FontWeight.Bold,
                fontFamily = avenirFontFamily)
        )

        // A larger bottom gap leaves room below the last label when the column scrolls.
        VerticalSpacer(SpacerSize.LARGE)
    }
}

/**
 * This is the no-op handler passed as onBackPress, so that tap does nothing on this screen.
 */
private fun emptyAction(){}
