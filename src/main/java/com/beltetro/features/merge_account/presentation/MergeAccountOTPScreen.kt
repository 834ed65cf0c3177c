/*
 * Renders the one-time-password step of the account merge flow as a stateless composable. It reads
 * the typed code, the countdown text and the button flags from state, and reports every user input
 * back through onAction as a MergeAccountAction. Its only local state is the index of the focused
 * OTP box, which is derived from the length of the typed code. The upper column takes the height
 * left over, so PROCEED and CANCEL sit at the bottom.
 */
package com.beltetro.features.merge_account.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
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
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getTextSize

@Composable
fun MergeAccountOTPScreen(
    state: MergeAccountState,
    onAction: (MergeAccountAction) -> Unit,
) {
    // The focused index lives only in this composable and survives recomposition through remember.
    // It starts at the first box, index 0. It is updated only inside the OTP callback, so a change
    // to state.otp.otpCode from elsewhere does not move the focus.
    val focusedIndex = remember { mutableIntStateOf(0) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this column all the height the outer Column has left after the buttons
        // below it, which pushes those buttons to the bottom of that space.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                // Title
                Text(
                    text = "Verify its you",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = AppColors.deepSeaBlue,
                        fontSize = getTextSize(TextSize.BODY1),
                        fontWeight = FontWeight.Bold,
                        fontFamily = avenirFontFamily,
                    ),
                )

                // Subtitle
                Text(
                    text = buildAnnotatedString {
                        append("Please enter the ")
                        // Only the OTP phrase gets W400, which overrides the Medium weight set in
                        // the TextStyle, so that phrase reads lighter than the text around it. The
                        // trailing newline forces the rest of the sentence onto a second line.
                        withStyle(SpanStyle(fontWeight = FontWeight.W400)) {
                            append("One Time Password (OTP) \n")
                        }
                        append("sent to your secondary email address.")
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = AppColors.rosewaterBlush,
                        fontSize = getTextSize(TextSize.BODY2),
                        fontWeight = FontWeight.Medium,
                        fontFamily = avenirFontFamily,
                    ),
                )
            }

            // On each change the OTP field sends OnChangeOtpCode before OnChangeOtpCodeComplete,
            // so handlers always see the new code first. It then sets the focus to code.length.
            // For example, three digits typed move the focus to index 3, the fourth box. With all
            // six digits typed, the index becomes 6, one past the last box.
            VerticalSpacer(height = SpacerSize.EXTRA_LARGE)

            // OTP TextField; the focused box follows the number of entered digits
            OtpTextField(
                modifier = Modifier.fillMaxWidth(),
                otpText = state.otp.otpCode,
                otpCount = 6,
                onOtpTextChange = { code, isCompleted ->
                    onAction(MergeAccountAction.OnChangeOtpCode(code))
                    onAction(MergeAccountAction.OnChangeOtpCodeComplete(isCompleted))

                    focusedIndex.intValue = code.length
                },
                otpFocusedIndex = focusedIndex.intValue,
            )

            VerticalSpacer(height = SpacerSize.EXTRA_LARGE)

            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.padding(horizontal = 16.dp)
            ) {
                // This prompt sits above the countdown and the RESEND button.
                Text(
                    text = "Didn't receive a code?",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = AppColors.rosewaterBlush,
                        fontSize = getTextSize(TextSize.BODY2),
                        fontWeight = FontWeight.Medium,
                        fontFamily = avenirFontFamily,
                    ),
                )

                Text(
                    text = buildAnnotatedString {
                        append("Resend code in ")
                        withStyle(
                            style = SpanStyle(
                                fontFamily = avenirFontFamily,
                                fontWeight = FontWeight.Bold
                            )
                        ) {
                            // timeLeft is already formatted, for example "2:00", and is appended
                            // as is in bold. Nothing on this screen counts it down, so the text
                            // changes only when new state arrives.
                            append(state.otp.timeLeft)
                        }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = AppColors.rosewaterBlush,
                        fontSize = getTextSize(TextSize.BODY2),
                        fontWeight = FontWeight.Medium,
                        fontFamily = avenirFontFamily,
                    ),
                )

                // RESEND follows state.otp.isResendEnabled alone. This screen does not enable it
                // when the countdown reaches zero.
                HorizontalTextButton(
                    onClick = { onAction(MergeAccountAction.OnClickResendOtp) },
                    text = "RESEND",
                    contentColor = AppColors.midnightSky,
                    containerColor = Color.White,
                    enabled = state.otp.isResendEnabled,
                )
            }
        }

        // PROCEED sits outside the weighted column, so it stays at the bottom. Its enabled flag
        // comes from state.otp.isOTPFilled rather than from the local digit count, and
        // state.isLoading is passed straight through.
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = "PROCEED",
            onClick = { onAction(MergeAccountAction.OnClickProceedOtp) },
            arrangement = ButtonArrangement.CENTER,
            isLoading = state.isLoading,
            enabled = state.otp.isOTPFilled,
        )

        VerticalSpacer(height = SpacerSize.SMALL)

        // CANCEL has no enabled flag here and only sends OnClickCancelOtp.
        HorizontalTextButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = { onAction(MergeAccountAction.OnClickCancelOtp) },
            text = "CANCEL",
            contentColor = AppColors.midnightSky,
        )
    }
}
