/*
 * Renders the confirm-PIN step of registration as a stateless view. It reads RegistrationState and
 * turns every user input into a RegistrationAction passed to onAction, so the caller owns all
 * logic and state changes. The PIN entry reports each change and each back press, and the proceed
 * button sends OnConfirmPin.
 */
package com.beltetro.features.registration.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.beltetro.R
import com.beltetro.components.button.PrimaryButton
import com.beltetro.components.pin.AuthenticatorPin
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.ui.theme.SpacerSize

@Composable
fun RegistrationConfirmPinScreen(
    state: RegistrationState,
    onAction: (RegistrationAction) -> Unit
) {
    // Vertical scrolling keeps the button reachable when the content is taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ){
        // The entry is refilled from the stored confirm value, for example when returning to this
        // step; a null value starts it empty.
        AuthenticatorPin(
            showBack = true,
            onChangePin = {onAction(RegistrationAction.OnConfirmPinChange(it))},
            onBackPress = {onAction(RegistrationAction.MoveToPreviousStep)},
            initialValue = state.confirmPinState.confirmPinCode.value ?: ""
        )
        VerticalSpacer(SpacerSize.MEDIUM)
        // Enablement comes from the confirm-PIN sub-state, while the spinner follows the
        // registration-wide isLoading flag.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(fraction = 1.0f),
            text = stringResource(id = R.string.button_proceed_label).uppercase(),
            onClick = {
                onAction(RegistrationAction.OnConfirmPin)
            },
            enabled = state.confirmPinState.isEnableToProceed,
            isLoading = state.isLoading
        )
        VerticalSpacer(SpacerSize.LARGE)
    }
}
