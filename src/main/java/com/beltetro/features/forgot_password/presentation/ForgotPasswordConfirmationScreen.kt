/*
 * Shows the step of the forgot-password flow where the user types a new password twice, then sends
 * a password-change request for the given email. Field text and show/hide flags live in remembered
 * local state. Validation errors and the loading flag come from the state passed in, so the errors
 * shown depend on how the caller reacts to the PasswordChanged and ConfirmPasswordChanged events
 * sent on each keystroke. Results come back on eventChannel: Success clears the navigation graph
 * and opens login, and Error shows the message in a snackbar. Submit sends ChangePassword only
 * when nothing is loading and both error fields are null or empty.
 */
package com.beltetro.features.forgot_password.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.beltetro.R
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.textfield.PasswordTextField
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.shared.base.BaseUIEvent
import com.beltetro.shared.routes.LoginScreenRoute
import com.beltetro.ui.theme.colorWhite
import com.beltetro.ui.theme.avenirFontFamily
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * This composable never edits email and only forwards it inside ChangePassword. The state
 * parameter is only read, and every change goes out through onEvent.
 */
@Composable
fun ForgotPasswordConfirmationScreen(
    navController: NavController,
    state: ForgotPasswordState,
    onEvent: (ForgotPasswordEvent) -> Unit,
    eventChannel: Flow<BaseUIEvent>,
    email: String
) {
    // These values use remember, not rememberSaveable, so typed text and toggles reset if the
    // screen leaves composition or the activity is recreated.
    var password by remember { mutableStateOf("") }
    // Both flags start true, so each field opens masked.
    var isPasswordHidden by remember { mutableStateOf(true) }
    var confirmPassword by remember { mutableStateOf("") }
    var isConfirmPasswordHidden by remember { mutableStateOf(true) }

    // This scope is tied to this composition, so snackbar coroutines started from it are cancelled
    // when the screen goes away.
    val coroutineScope = rememberCoroutineScope()
    // The same instance is handed to ServiceContainer below, whose host displays the messages
    // queued here.
    val snackBarState = remember { SnackbarHostState() }

    // Back press pops a single entry, so the previous screen stays reachable, unlike the Success
    // path, which clears the whole graph.
    fun returnToLogin() {
        navController.popBackStack()
    }

    // showSnackbar suspends until the snackbar is dismissed, so each message gets its own
    // coroutine. A call made while another message is on screen waits its turn on the host state.
    fun showSnackBarMessage(message: String) {
        coroutineScope.launch { snackBarState.showSnackbar(message) }
    }

    // Handles the events emitted on the event channel
    fun handleScreenEvent(event: BaseUIEvent) {
        when (event) {
            is BaseUIEvent.Success -> {
                // Login is opened with isFromForgotPasswordConfirmation = true. popUpTo the graph
                // id with inclusive = true removes every entry, this screen included, so pressing
                // back from login cannot return to the reset flow.
                navController.navigate(LoginScreenRoute(isFromForgotPasswordConfirmation = true)) {
                    popUpTo(navController.graph.id) {
                        inclusive = true
                    }
                }
            }

            is BaseUIEvent.Error -> {
                // On error the user stays here with both fields intact, so they can correct them
                // and submit again.
                showSnackBarMessage(event.message.toString())
            }
        }
    }

    // Each BaseUIEvent emitted on eventChannel is passed to handleScreenEvent, which turns it into
    // navigation or a snackbar.
    ObserveAsEvents(
        flow = eventChannel,
        onEvent = { event ->
            handleScreenEvent(event)
        }
    )

    // The bottom navigation is turned off for this step, and the container's back action goes
    // through returnToLogin.
    ServiceContainer(
        title = stringResource(id = R.string.forgot_password_title),
        onBackPress = { returnToLogin() },
        snackBarHostState = snackBarState,
        isBottomNavigationEnabled = false
    ) {
        // Both fields, their error rows and the submit button are stacked in this white column,
        // 49dp below the container's top.
        Column(
            modifier = Modifier
                .padding(top = 49.dp)
                .fillMaxWidth()
                .background(
                    color = Color.White,
                    shape = RectangleShape
                )
        ) {
            // The label row marks the field as required: the asterisk after the label uses the
            // onError colour.
            Row(
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = stringResource(R.string.new_password),
                    style = MaterialTheme.typography.headlineSmall.copy(
                        color = MaterialTheme.colorScheme.secondaryContainer,
                    )
                )
                Text(
                    text = stringResource(id = R.string.asterisk),
                    style = MaterialTheme.typography.headlineSmall.copy(color = MaterialTheme.colorScheme.onError)
                )
            }

            // In onValueChange below, local text is updated before the event is sent, so the
            // PasswordChanged value always matches what the field shows.
            Spacer(modifier = Modifier.height(8.dp))
            // The error look comes only from isError, which follows state.passwordError.
            PasswordTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .testTag("PasswordTextField"),
                hint = stringResource(R.string.password),
                value = password,
                onValueChange = {
                    password = it
                    onEvent(ForgotPasswordEvent.PasswordChanged(password))
                },
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = avenirFontFamily
                ),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = MaterialTheme.colorScheme.secondaryContainer,
                    focusedContainerColor = colorWhite,
                    focusedIndicatorColor = Color(0xFFCEE6FF),
                    unfocusedContainerColor = colorWhite,
                    focusedLabelColor = MaterialTheme.colorScheme.tertiary,
                    errorIndicatorColor = MaterialTheme.colorScheme.error,
                    cursorColor = MaterialTheme.colorScheme.tertiary
                ),
                shape = RoundedCornerShape(12.dp),
                leadingIcon = {
                },
                trailingIcon = {
                    Icon(
                        modifier = Modifier
                            .padding(end = 17.dp)
                            .clickable(
                                indication = ripple(bounded = false, radius = 15.dp),
                                interactionSource = remember { MutableInteractionSource() }
                            ) {
                                // Visibility can only be toggled once something has been typed
                                if (password.isNotEmpty())
                                    // Flipping this flag switches the trailing icon drawable and
                                    // the masking passed as isPasswordHidden on the next
                                    // recomposition.
                                    isPasswordHidden =
                                        !isPasswordHidden
                            },
                        imageVector = ImageVector.vectorResource(if (isPasswordHidden) R.drawable.password_hidden else R.drawable.password_visible),
                        contentDescription = stringResource(R.string.password_visibility_icon_description),
                        tint = Color(0xFFA9AAAC)
                    )
                },
                isError = !state.passwordError.isNullOrEmpty(),
                isPasswordHidden = isPasswordHidden,
                contentPadding = PaddingValues(start = 13.dp, end = 10.dp),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done
                )
            )

            // This row uses the same condition as the field's isError, so the red indicator and
            // the message appear together, fading over 100ms. For example, a null or ""
            // passwordError hides the row, and any non-empty text shows it.
            AnimatedVisibility(
                visible = !state.passwordError.isNullOrEmpty(),
                enter = fadeIn(animationSpec = tween(durationMillis = 100)),
                exit = fadeOut(animationSpec = tween(durationMillis = 100))
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The error icon is tinted with the theme's error colour, matching
                    // errorIndicatorColor on the field above.
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_error),
                        contentDescription = stringResource(id = R.string.error_icon_description),
                        tint = MaterialTheme.colorScheme.error
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // The message is the passwordError text from state. This composable does not
                    // build it.
                    Text(
                        state.passwordError.toString(),
                        style = MaterialTheme.typography.bodySmall.copy(
                            color = MaterialTheme.colorScheme.error,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
            }

            // The second field repeats the first field's look and its rule for when visibility can
            // be toggled, but it has its own text, flag and error.
            Spacer(modifier = Modifier.height(16.dp))
            // Each change sends both the current password and the new confirmPassword, so whoever
            // handles ConfirmPasswordChanged can compare the two. The password value is whatever
            // the first field last held.
            PasswordTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .testTag("PasswordTextField"),
                hint = stringResource(R.string.confirm_password),
                value = confirmPassword,
                onValueChange = {
                    confirmPassword = it
                    onEvent(
                        ForgotPasswordEvent.ConfirmPasswordChanged(
                            password,
                            confirmPassword
                        )
                    )
                },
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = avenirFontFamily
                ),
                colors = TextFieldDefaults.colors(
                    focusedTextColor = MaterialTheme.colorScheme.secondaryContainer,
                    focusedContainerColor = colorWhite,
                    focusedIndicatorColor = Color(0xFFCEE6FF),
                    unfocusedContainerColor = colorWhite,
                    focusedLabelColor = MaterialTheme.colorScheme.tertiary,
                    errorIndicatorColor = MaterialTheme.colorScheme.error,
                    cursorColor = MaterialTheme.colorScheme.tertiary
                ),
                shape = RoundedCornerShape(12.dp),
                leadingIcon = {
                },
                trailingIcon = {
                    Icon(
                        modifier = Modifier
                            .padding(end = 17.dp)
                            .clickable(
                                indication = ripple(bounded = false, radius = 15.dp),
                                interactionSource = remember { MutableInteractionSource() }
                            ) {
                                // Visibility can only be toggled once something has been typed
                                if (confirmPassword.isNotEmpty())
                                    // Only the confirm field's masking and icon change. The first
                                    // field's isPasswordHidden is left alone.
                                    isConfirmPasswordHidden =
                                        !isConfirmPasswordHidden
                            },
                        imageVector = ImageVector.vectorResource(if (isConfirmPasswordHidden) R.drawable.password_hidden else R.drawable.password_visible),
                        contentDescription = stringResource(R.string.password_visibility_icon_description),
                        tint = Color(0xFFA9AAAC)
                    )
                },
                isError = !state.confirmPasswordError.isNullOrEmpty(),
                isPasswordHidden = isConfirmPasswordHidden,
                contentPadding = PaddingValues(start = 13.dp, end = 10.dp),
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Done
                )
            )

            // The confirm error row follows confirmPasswordError in the same way the earlier row
            // follows passwordError.
            AnimatedVisibility(
                visible = !state.confirmPasswordError.isNullOrEmpty(),
                enter = fadeIn(animationSpec = tween(durationMillis = 100)),
                exit = fadeOut(animationSpec = tween(durationMillis = 100))
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_error),
                        contentDescription = stringResource(id = R.string.error_icon_description),
                        tint = MaterialTheme.colorScheme.error
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Shows the confirmPasswordError text from state next to the error icon.
                    Text(
                        state.confirmPasswordError.toString(),
                        style = MaterialTheme.typography.bodySmall.copy(
                            color = MaterialTheme.colorScheme.error,
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
            }

            // Submit Button
            Spacer(modifier = Modifier.height(34.dp))
            // The button is always enabled, and the check in onClick does the gating. For example,
            // with isLoading false and both errors null, a tap sends ChangePassword. With
            // isLoading true or passwordError non-empty, the tap does nothing.
            // disabledContainerColor matches primary, so the colour never changes.
            Button(
                onClick = {
                    if (!state.isLoading && state.passwordError.isNullOrEmpty() && state.confirmPasswordError.isNullOrEmpty()) {
                        // The new password sent is the confirm field's text, together with the
                        // email passed in.
                        onEvent(ForgotPasswordEvent.ChangePassword(email, confirmPassword))
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    disabledContainerColor = MaterialTheme.colorScheme.primary
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                // While a request runs, a spinner replaces the label. contentPadding of 0dp lets
                // the Box fill the 54dp button, so the 28dp spinner sits in the centre.
                if (state.isLoading) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(28.dp),
                            color = Color.White,
                            strokeWidth = 3.dp,
                            strokeCap = StrokeCap.Round
                        )
                    }
                } else {
                    // The label is a fixed string, unlike the other texts on this screen, which
                    // come from string resources.
                    Text(
                        "SUBMIT",
                        style = MaterialTheme.typography.headlineSmall.copy(
                            color = Color.White,
                        )
                    )
                }
            }
        }

    }

}
