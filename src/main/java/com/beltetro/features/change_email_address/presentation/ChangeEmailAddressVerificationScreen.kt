/*
 * Renders the email-entry step of an email change: a notice card, a new-address field and a
 * proceed button stacked top to bottom. It holds no state of its own, reading everything from the
 * passed state and reporting edits and taps through onAction, so the field only changes when the
 * caller feeds back an updated state.
 */
package com.beltetro.features.change_email_address.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.beltetro.components.button.PrimaryButton
import com.beltetro.components.textfield.PlainTextField
import com.beltetro.features.change_email_address.presentation.components.ImportantNotificationCard

@Composable
fun ChangeEmailAddressVerificationScreen(
    state: ChangeEmailAddressState,
    onAction: (ChangeEmailAddressAction) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        ImportantNotificationCard()

        // weight(1f) gives this box all the column height left after the card and button, which
        // keeps the button pinned at the bottom.
        Box(
            modifier = Modifier.padding(vertical = 16.dp).weight(1f),
            contentAlignment = Alignment.TopStart
        ) {

            // A null email value shows as empty text; each edit sends the whole new text as
            // OnChangeEmailAddress, and the error text and flag come straight from state.
            PlainTextField(
                modifier = Modifier.fillMaxWidth(1f),
                label = "New Email Address",
                placeholder = "Enter Email",
                errorMessage = state.emailAddress.errorMessage.asString(),
                isError = state.emailAddress.hasError,
                value = state.emailAddress.value ?: "",
                onValueChange = { onAction(ChangeEmailAddressAction.OnChangeEmailAddress(it)) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            )
        }

        // The loading look follows state.isLoading; a tap sends OnClickProceedCheckEmail without
        // checking the field here.
        PrimaryButton(
            modifier = Modifier
                .padding(bottom = 30.dp).fillMaxWidth(1f),
            text = "PROCEED",
            isLoading = state.isLoading,
            onClick = {
                onAction(ChangeEmailAddressAction.OnClickProceedCheckEmail)
            }
        )
    }
}
