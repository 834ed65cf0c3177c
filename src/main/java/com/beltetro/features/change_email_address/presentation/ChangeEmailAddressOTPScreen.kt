/*
 * Renders the OTP step of the email change flow. It holds no state of its own apart from which OTP
 * box has focus: every value it shows comes from ChangeEmailAddressState, and every user input
 * goes back out through onAction. Typing in the six-digit field reports both the code and whether
 * it is complete, then moves focus to the next box. RESEND sends a resend request and then an OTP
 * reset. PROCEED is enabled only while state.otp.isOTPFilled is true, and shows a spinner while
 * state.isLoading is true.
 */
package com.beltetro.features.change_email_address.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.beltetro.components.button.HorizontalTextButton
import com.beltetro.components.button.PrimaryButton
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.OtpTextField
import com.beltetro.shared.enums.ButtonArrangement
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import com.beltetro.ui.theme.TextSize
import com.beltetro.ui.theme.getAvenirFontFamily
import com.beltetro.ui.theme.getTextSize

@Composable
fun ChangeEmailAddressOTPScreen(
    state: ChangeEmailAddressState,
    onAction: (ChangeEmailAddressAction) -> Unit
) {
    // Index of the OTP box that should have focus. It starts at the first box, and after each
    // change it is set to the code's length, so after three digits it becomes 3, the fourth box.
    // Because this uses remember rather than rememberSaveable, the value is lost on a
    // configuration change.
    var focusedIndex by remember { mutableIntStateOf(0) }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // Weight 1f gives this column the height left over once the outer column has placed the
        // buttons below it. That keeps PROCEED and CANCEL under all of the header, OTP and resend
        // content.
        Column(modifier = Modifier.weight(1f)) {

            // START - Description Header Block
            Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {

                Text(
                    text = "Verify its you",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = AppColors.deepSeaBlue,
                        fontSize = getTextSize(TextSize.BODY1),
                        fontWeight = FontWeight.Thin,
                        fontFamily = getAvenirFontFamily()
                    )
                )

                // Only the OTP phrase is semibold. The newline at its end splits the centred
                // sentence into two lines.
                val annotatedString = buildAnnotatedString {
                    append("Please enter the ")

                    withStyle(style = SpanStyle(fontWeight = FontWeight.SemiBold)) {
                        append("One Time Password (OTP) \n")
                    }

                    append("sent to your nominated email address.")
                }

                Text(
                    text = annotatedString,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = AppColors.rosewaterBlush,
                        fontSize = getTextSize(TextSize.BODY2),
                        fontWeight = FontWeight.Normal,
                        fontFamily = getAvenirFontFamily()
                    )
                )
            }
            // END - Description Header Block
            VerticalSpacer(SpacerSize.EXTRA_LARGE)

            // START - OTP Field Block
            OtpTextField(
                Modifier.fillMaxWidth(),
                state.otp.otpCode,
                6,
                { code, isComplete ->
                    onAction(ChangeEmailAddressAction.OnChangeOtpCode(code))
                    // For every edit, the code is sent first and the completeness flag second.
                    // Focus then moves to code.length, so deleting a digit moves focus back one
                    // box, and a full six-digit code gives index 6.
                    onAction(ChangeEmailAddressAction.OnChangeOtpCodeComplete(isComplete))
                    focusedIndex = code.length
                },
                focusedIndex
            )
            // END - OTP Field Block

            VerticalSpacer(SpacerSize.EXTRA_LARGE)

            // START - Resend Block
            Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {

                // The countdown is read from state.otp.timeLeft, so a value of 30 shows as "30s".
                // Nothing here counts down; the text changes only when a new state arrives.
                val annotatedString = buildAnnotatedString {
                    append("Didn't receive the code?\n")
                    append("Resend code in ")
                    withStyle(style = SpanStyle(fontWeight = FontWeight.Thin, fontFamily = getAvenirFontFamily())) {
                        append("${state.otp.timeLeft}s")
                    }
                }

                Text(
                    text = annotatedString,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = AppColors.rosewaterBlush,
                        fontSize = getTextSize(TextSize.BODY2),
                        fontWeight = FontWeight.Normal,
                        fontFamily = getAvenirFontFamily()
                    )
                )

                // Whether RESEND can be pressed depends only on state.otp.isResendEnabled. A click
                // sends OnClickResendOtp first and OnResetOTPState second, in that order.
                HorizontalTextButton(
                    text = "RESEND",
                    enabled = state.otp.isResendEnabled,
                    contentColor = AppColors.midnightSky,
                    disabledContainerColor = Color.Transparent,
                    onClick = {
                        onAction(ChangeEmailAddressAction.OnClickResendOtp)
                        onAction(ChangeEmailAddressAction.OnResetOTPState)
                    }
                )
            }
            // END - Resend Block
        }

        // START - Proceed & Cancel Button Block
        PrimaryButton(
            text = "PROCEED",
            enabled = state.otp.isOTPFilled,
            onClick = {
                onAction(ChangeEmailAddressAction.OnClickProceedOtp)
            },
            isLoading = state.isLoading,
            arrangement = ButtonArrangement.CENTER,
            modifier = Modifier.fillMaxWidth()
        )

        VerticalSpacer(SpacerSize.SMALL)

        // CANCEL only reports OnClickCancelOtp. Leaving the step is up to whatever handles that
        // action.
        HorizontalTextButton(
            text = "CANCEL",
            contentColor = AppColors.midnightSky,
            onClick = {
                onAction(ChangeEmailAddressAction.OnClickCancelOtp)
            },
            modifier = Modifier.fillMaxWidth()
        )
        // END - Proceed & Cancel Button Block
    }
}
