/*
 * Drives a two-step password reset form, where a null `state.verificationCodeResponse` means the
 * user is still entering an email and any non-null value switches the form to code entry. Typed
 * text lives in two remembered states local to this composable. Email edits are also forwarded
 * through `onEvent`, while the code is only read when the button is pressed. The button sends
 * either `RequestVerificationCode` or `VerifyCode` for the current step. One-shot events from
 * `eventChannel` come back to show an error snackbar or move to the confirmation route, and
 * `state.isLoading` locks the button and swaps its label for a spinner while a request runs.
 */
package com.beltetro.features.forgot_password.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.beltetro.R
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.textfield.TextFieldWithIcon
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.shared.base.BaseUIEvent
import com.beltetro.shared.routes.ForgotPasswordConfirmationScreenRoute
import com.beltetro.ui.theme.ColorWhite
import com.beltetro.ui.theme.avenirFontFamily
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Renders the screen from `state` and reports user actions through `onEvent`; `navController` is
 * used only for back navigation and the move to the confirmation screen.
 */
@Composable
fun ForgotPasswordScreen(
    navController: NavController,
    state: ForgotPasswordState,
    eventChannel: Flow<BaseUIEvent>,
    onEvent: (ForgotPasswordEvent) -> Unit,
) {
    // `showSnackbar` is a suspend function, and it is called from event and click callbacks that
    // are not coroutines, so those calls are launched in this composition-bound scope.
    val scope = rememberCoroutineScope()

    // Kept here rather than in `state` so that it outlives the step switch: the same value is sent
    // again with `VerifyCode` and passed to the confirmation route. `remember` keeps it across
    // recompositions but not across configuration changes.
    val email = remember { mutableStateOf("") }
    // Unlike `email`, edits to this value are never forwarded through `onEvent`; the view model
    // sees the code only when the button is pressed.
    val code = remember { mutableStateOf("") }
    // Handed to `ServiceContainer` so that snackbars launched below appear inside that container.
    val snackBarState = remember { SnackbarHostState() }

    val focusManager = LocalFocusManager.current

    // Runs this block for each `BaseUIEvent` received from `eventChannel`; only `Error` and
    // `Success` are handled.
    ObserveAsEvents(eventChannel) { event ->
        when (event) {
            is BaseUIEvent.Error -> {
                scope.launch {
                    // The message is converted with `toString()` so that whatever type it holds
                    // can be shown as snackbar text.
                    snackBarState.showSnackbar(event.message.toString())
                }
            }

            is BaseUIEvent.Success -> {
                navController.navigate(ForgotPasswordConfirmationScreenRoute(email.value))
            }
        }
    }

    ServiceContainer(
        title = stringResource(R.string.forgot_password_title),
        onBackPress = { navController.navigateUp() },
        snackBarHostState = snackBarState,
    ) {
        Column(
            Modifier
                .padding(top = 49.dp)
                .fillMaxWidth()
                .background(Color.White, RectangleShape),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row {
                // The label follows the same null check as the field below, so it reads "email
                // address" before a code response exists and "verification code" after one does.
                Text(
                    text =
                    if (state.verificationCodeResponse == null) stringResource(R.string.email_address)
                    else stringResource(R.string.verification_code),
                    style =
                    MaterialTheme.typography.headlineSmall.copy(
                        color = MaterialTheme.colorScheme.secondaryContainer,
                    ),
                )
                Spacer(Modifier.width(5.dp))
                // Red asterisk beside the label marking the field as required.
                Text(
                    text = stringResource(R.string.asterisk),
                    style =
                    MaterialTheme.typography.headlineSmall.copy(
                        color = Color(0xFFFF0000),
                    ),
                )
            }
            Spacer(Modifier.height(8.dp))
            // Once `verificationCodeResponse` becomes non-null, the email field leaves the
            // composition. `email` is remembered outside this branch, so its value is kept for the
            // second step.
            if (state.verificationCodeResponse == null) {
                // Each keystroke updates local state and also sends `EmailChanged`, so the view
                // model can set or clear `emailError` while the user types. Any non-empty
                // `emailError` turns on the field's error colouring.
                TextFieldWithIcon(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    hint = stringResource(R.string.email_address),
                    value = email.value,
                    onValueChange = {
                        email.value = it
                        onEvent(ForgotPasswordEvent.EmailChanged(it))
                    },
                    singleLine = true,
                    isError = !state.emailError.isNullOrEmpty(),
                    textStyle =
                    TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Thin,
                        fontFamily = avenirFontFamily,
                    ),
                    colors =
                    TextFieldDefaults.colors(
                        focusedTextColor = MaterialTheme.colorScheme.secondaryContainer,
                        focusedContainerColor = ColorWhite,
                        unfocusedIndicatorColor = Color(0xFFCEE6FF),
                        unfocusedContainerColor = ColorWhite,
                        focusedIndicatorColor = MaterialTheme.colorScheme.tertiary,
                        errorIndicatorColor = MaterialTheme.colorScheme.error,
                        cursorColor = MaterialTheme.colorScheme.tertiary,
                    ),
                    shape = RoundedCornerShape(12.dp),
                    leadingIcon = {},
                    contentPadding = PaddingValues(horizontal = 10.dp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                )
                // Both null and "" count as no error. Example: `emailError = "Invalid email"`
                // fades this row in over 100 ms, and changing it back to null fades it out over
                // 100 ms.
                AnimatedVisibility(
                    visible = !state.emailError.isNullOrEmpty(),
                    enter =
                    fadeIn(
                        animationSpec = tween(100),
                        initialAlpha = 0f,
                    ),
                    exit = fadeOut(animationSpec = tween(100)),
                ) {
                    Row(
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_error),
                            contentDescription = stringResource(R.string.error_icon_description),
                            tint = MaterialTheme.colorScheme.error,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // Because the row is shown only when `emailError` is non-empty,
                        // `toString()` here always receives a non-null string.
                        Text(
                            text = state.emailError.toString(),
                            style =
                            MaterialTheme.typography.bodySmall.copy(
                                color = MaterialTheme.colorScheme.error,
                                fontWeight = FontWeight.Medium,
                            ),
                        )
                    }
                }
            } else {
                // Second-step input, bound only to the local `code` state.
                TextFieldWithIcon(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    hint = stringResource(R.string.verification_code_placeholder),
                    value = code.value,
                    onValueChange = {
                        code.value = it
                    },
                    singleLine = true,
                    isError = !state.emailError.isNullOrEmpty(),
                    textStyle =
                    TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Thin,
                        fontFamily = avenirFontFamily,
                    ),
                    colors =
                    TextFieldDefaults.colors(
                        focusedTextColor = MaterialTheme.colorScheme.secondaryContainer,
                        focusedContainerColor = ColorWhite,
                        unfocusedIndicatorColor = Color(0xFFCEE6FF),
                        unfocusedContainerColor = ColorWhite,
                        focusedIndicatorColor = MaterialTheme.colorScheme.tertiary,
                        errorIndicatorColor = MaterialTheme.colorScheme.error,
                        cursorColor = MaterialTheme.colorScheme.tertiary,
                    ),
                    shape = RoundedCornerShape(12.dp),
                    leadingIcon = {},
                    contentPadding = PaddingValues(horizontal = 10.dp),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                )
            }

            // Fixed gaps of 24 dp before and 40 dp after the note separate the input area from the
            // button.
            Spacer(Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.request_password_note),
                modifier = Modifier.fillMaxWidth(),
                style =
                MaterialTheme.typography.bodySmall.copy(
                    color = Color(0xFF595959),
                    textAlign = TextAlign.Center,
                ),
            )
            Spacer(Modifier.height(40.dp))
            // The click clears focus first, which dismisses the keyboard before any snackbar or
            // request. It then checks only for emptiness, so whitespace-only input still goes
            // through. Example: with `email = ""` in the first step, no event is sent and "Please
            // enter your email" is shown instead.
            Button(
                onClick = {
                    focusManager.clearFocus()
                    if (state.verificationCodeResponse == null) {
                        if (email.value.isNotEmpty()) onEvent(ForgotPasswordEvent.RequestVerificationCode(email.value))
                        else
                            scope.launch {
                                snackBarState.showSnackbar("Please enter your email")
                            }
                    } else {
                        // The email from the first step is sent along with the code, because the
                        // email field is no longer on screen and `email` still holds what was
                        // typed there.
                        if (code.value.isNotEmpty()) onEvent(ForgotPasswordEvent.VerifyCode(email.value, code.value))
                        else
                            scope.launch {
                                snackBarState.showSnackbar("Please enter the code")
                            }
                    }
                },
                modifier =
                Modifier
                    .fillMaxWidth()
                    .height(54.dp),
                shape = RoundedCornerShape(12.dp),
                colors =
                ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    disabledContainerColor = MaterialTheme.colorScheme.primary,
                ),
                contentPadding = PaddingValues(0.dp),
                enabled = !state.isLoading,
            ) {
                // While loading, the label is replaced by a 28 dp white spinner. It is centred in
                // a full-size `Box`, and the zero content padding lets that box fill the whole 54
                // dp button.
                if (state.isLoading) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(28.dp),
                            color = Color.White,
                            strokeWidth = 3.dp,
                            strokeCap = StrokeCap.Round,
                        )
                    }
                } else {
                    // Label text follows the same step check as the click handler, so the button
                    // reads "request password" or "submit code" for the step it will act on.
                    Text(
                        text =
                        if (state.verificationCodeResponse == null) stringResource(R.string.request_password)
                        else stringResource(R.string.submit_code),
                        style =
                        MaterialTheme.typography.headlineSmall.copy(
                            color = Color.White,
                        ),
                    )
                }
            }
        }
    }
}
