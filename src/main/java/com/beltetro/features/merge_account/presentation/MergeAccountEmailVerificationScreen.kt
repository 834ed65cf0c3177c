/*
 * Renders the email step of the account merge: a notice card, one email field and a proceed
 * button. It reads everything from the passed MergeAccountState and reports each edit and the
 * proceed tap to onAction as MergeAccountAction values, so the caller owns all state changes and
 * validation.
 */
package com.beltetro.features.merge_account.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.beltetro.components.button.PrimaryButton
import com.beltetro.components.textfield.PlainTextField
import com.beltetro.features.merge_account.presentation.components.AnnotatedImportantNotificationCard

@Composable
fun MergeAccountEmailVerificationScreen(
    state: MergeAccountState,
    onAction: (MergeAccountAction) -> Unit
) {
    Column {
        AnnotatedImportantNotificationCard(
            subtitleTextBody = buildAnnotatedString {
                append("Please enter your ")
                // The bold span covers only "secondary account "; pop() ends it so the rest of the
                // sentence stays at normal weight.
                pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                append("secondary account ")
                pop()
                append("details. This will be merged with your primary account.")
            }
        )

        // weight(1f) makes this box take the Column's leftover height, which pushes the button to
        // the bottom.
        Box(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .weight(1f)
        ) {
            // A null email value shows as empty text, and the error message and error flag both
            // come from the same field state.
            PlainTextField(
                modifier = Modifier.fillMaxWidth(),
                label = "Email Address",
                value = state.emailAddress.value ?: "",
                onValueChange = {
                    onAction(MergeAccountAction.OnChangeEmailAddress(it))
                },
                enabled = true,
                errorMessage = state.emailAddress.errorMessage.asString(),
                isError = state.emailAddress.hasError,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
            )
        }

        // Whether the button is enabled and whether it shows a spinner both come from state, so
        // this screen does no email checks itself.
        PrimaryButton(
            modifier = Modifier
                .padding(bottom = 30.dp)
                .fillMaxWidth(),
            text = "PROCEED",
            onClick = { onAction(MergeAccountAction.OnClickProceedCheckEmail) },
            enabled = state.isEmailAddressProceedEnabled,
            isLoading = state.isLoading
        )
    }
}
