/*
 * Renders a change-password form whose three fields and submit button are driven entirely by an
 * external ChangePasswordState, with every edit and the submit sent out as a
 * ChangePasswordFormEvent through onEvent. One-off results arrive on eventChannel: an error that
 * carries a message becomes a snackbar, while success events are ignored here. Completion is shown
 * instead through state.isSuccess, which opens a dialog whose confirm action logs the user out and
 * resets navigation to the login route. Back, whether from the system or from the container's back
 * button, only navigates up one destination.
 */
package com.beltetro.features.change_password.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.navigation.NavController

import com.beltetro.R
import com.beltetro.components.button.PrimaryButton
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.dialog.SuccessDialogV2
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.PasswordTextField2
import com.beltetro.shared.base.BaseUIEvent
import com.beltetro.shared.routes.LoginScreenRoute
import com.beltetro.ui.theme.SpacerSize

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

@Composable
fun ChangePasswordScreen(
    navController: NavController,
    state: ChangePasswordState,
    onEvent: (ChangePasswordFormEvent) -> Unit,
    eventChannel: Flow<BaseUIEvent>
) {
    val localFocusManager = LocalFocusManager.current
    // Remembered so the same host state survives recompositions and keeps receiving messages from
    // the collector below.
    val snackBarState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()

    // Keyed on eventChannel, so collection restarts only when a different flow is passed in, and
    // stops when the screen leaves composition.
    LaunchedEffect(eventChannel) {
        // collectLatest cancels the previous handler when a new event arrives, so a suspended
        // showSnackbar for an older error is dropped in favour of the newer one.
        eventChannel.collectLatest { event ->
            when (event) {
                is BaseUIEvent.Error -> event.message?.let {
                    snackBarState.showSnackbar(it)
                }


                // Success needs no action here because the result dialog is driven by
                // state.isSuccess further down.
                BaseUIEvent.Success -> {}
            }
        }
    }

    // Shared by the container's back button and the system back handler, so both leave the screen
    // the same way.
    fun handleBack() {
        navController.navigateUp()
    }

    // The logout event is sent before navigating, so the state is updated while this screen is
    // still the current destination. The whole back stack goes, so Back on the login screen
    // cannot return to the signed-in screens.
    fun navigateToLogin() {
        onEvent(ChangePasswordFormEvent.LogoutUserState)
        navController.navigate(
            LoginScreenRoute(allowReload = true)
        ) {
            popUpTo(navController.graph.id) { inclusive = true }
        }
    }

    // System back goes through the same navigateUp path as the container's onBackPress.
    BackHandler {
        handleBack()
    }

    ServiceContainer(
        title = "Change Password",
        onBackPress = { handleBack() },
        content = {
            Column(
                verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
                horizontalAlignment = Alignment.Start
            ) {
                // A null field value from state is shown as an empty string, and the error flag
                // and message come straight from state, so all validation happens wherever the
                // events are handled.
                PasswordTextField2(
                    modifier = Modifier.fillMaxWidth(),
                    label = "Current Password",
                    value = state.currentPassword ?: "",
                    onValueChange = {
                        onEvent(ChangePasswordFormEvent.CurrentPasswordChange(it))
                    },
                    enabled = true,
                    readOnly = false,
                    isError = state.currentPasswordHasError,
                    errorMessage = state.currentPasswordErrorMessage,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
                )

                VerticalSpacer(height = SpacerSize.SMALL)

                PasswordTextField2(
                    modifier = Modifier.fillMaxWidth(),
                    label = "New Password",
                    placeholder = "Must be at least 8 characters",
                    value = state.newPassword ?: "",
                    onValueChange = {
                        onEvent(ChangePasswordFormEvent.NewPasswordChange(it))
                    },
                    enabled = true,
                    readOnly = false,
                    isError = state.newPasswordHasError,
                    errorMessage = state.newPasswordErrorMessage,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
                )

                VerticalSpacer(height = SpacerSize.SMALL)

                // The last field uses Done while the first two use Next, matching their order in
                // the form.
                PasswordTextField2(
                    modifier = Modifier.fillMaxWidth(),
                    label = "Confirm New Password",
                    placeholder = "Must be at least 8 characters",
                    value = state.confirmNewPassword ?: "",
                    onValueChange = {
                        onEvent(ChangePasswordFormEvent.ConfirmNewPasswordChange(it))
                    },
                    enabled = true,
                    readOnly = false,
                    isError = state.confirmNewPasswordHasError,
                    errorMessage = state.confirmNewPasswordErrorMessage,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done)
                )

                VerticalSpacer(height = SpacerSize.MEDIUM)

                // Whether the button is enabled is decided entirely by state. A tap only sends the
                // submit event, and its outcome returns either as isSuccess in state or as an
                // Error on eventChannel.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    enabled = state.isSubmitChangePasswordEnabled,
                    text = stringResource(R.string.button_proceed_label),
                    onClick = {
                        onEvent(ChangePasswordFormEvent.SubmitChangePasswordForm)
                    }
                )
            }
        }
    )

    // The dialog is rebuilt on every recomposition while isSuccess stays true, and its submit
    // action is the only path from this screen to navigateToLogin.
    if (state.isSuccess) {
        SuccessDialogV2(
            title = "Password Update Successful",
            description = "Your account will automatically be logged out after username update. Log in again using your new password.",
            onSubmit = {
                navigateToLogin()
            }
        )
    }

}
