/*
 * Runs a two-step flow for changing the account's email address, drawing the step that
 * state.activeScreen selects and sending user input back as actions. ChangeEmailAddressScreenRoot
 * collects the view model's state with lifecycle awareness, passes viewModel::onAction down, and
 * turns one-off events into a snackbar or navigation. The system back gesture and the toolbar back
 * arrow both go through handleBack. Success and cancel dialogs are drawn over the container while
 * their flags are set.
 */
package com.beltetro.features.change_email_address.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.dialog.CancelDialog
import com.beltetro.components.dialog.SuccessDialogV2
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.shared.models.FieldState
import kotlinx.coroutines.launch

/**
 * Steps back inside the flow while past the first step and not yet successful, and otherwise
 * leaves the screen. For example, activeScreen 1 with isSuccess false dispatches
 * OnClickPreviousStep, while activeScreen 0, or any step once isSuccess is true, emits OnBack.
 */
private fun handleBack(state: ChangeEmailAddressState, onNavigationAction: (ChangeEmailAddressNavigationAction) -> Unit, onAction: (ChangeEmailAddressAction) -> Unit) {
    if (state.activeScreen > 0 && !state.isSuccess) {
        // Leaving the OTP step clears its OTP state first, so that step starts fresh when it is
        // entered again.
        if (state.activeScreen == ChangeEmailAddressSteps.OTP_VERIFICATION.ordinal) onAction(
            ChangeEmailAddressAction.OnResetOTPState
        )

        onAction(ChangeEmailAddressAction.OnClickPreviousStep)
    }
    else onNavigationAction(ChangeEmailAddressNavigationAction.OnBack)
}

@Composable
fun ChangeEmailAddressScreen(
    state: ChangeEmailAddressState,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onAction: (ChangeEmailAddressAction) -> Unit,
    onNavigationAction: (ChangeEmailAddressNavigationAction) -> Unit
) {
    // One composable per step, indexed by state.activeScreen
    val screens = listOf<@Composable () -> Unit>(
        { ChangeEmailAddressVerificationScreen(state, onAction) },
        { ChangeEmailAddressOTPScreen(state, onAction) }
    )

    // The toolbar uses the same handleBack, so the gesture and the arrow behave the same way.
    BackHandler { handleBack(state, onNavigationAction, onAction) }

    ServiceContainer(
        title = "Change Email Address",
        onBackPress = { handleBack(state, onNavigationAction, onAction) },
        actions = {},
        snackBarHostState = snackbarHostState,
        isScrollable = false
    ) {
        Column {
            // activeScreen must be 0 or 1 because screens holds two entries, and any other value
            // makes this lookup throw.
            screens[state.activeScreen]()
        }
    }

    if (state.isSuccess) SuccessDialogV2(
        "Email Update Successful",
        "Your email address is now linked to this account.") {
        // The user state is logged out before the redirect to login.
        onAction(ChangeEmailAddressAction.OnLogoutUserState)
        onNavigationAction(ChangeEmailAddressNavigationAction.OnRedirectToLoginScreen)
    }

    // The first callback only dispatches OnClickDialogCancel to the view model, while the trailing
    // one leaves the screen.
    if (state.isCancel) CancelDialog("Cancel Change Email Address?", "Any changes will be discarded", {
        onAction(ChangeEmailAddressAction.OnClickDialogCancel)
    }) {
        onNavigationAction(ChangeEmailAddressNavigationAction.OnBack)
    }
}

@Preview
@Composable
fun ChangeEmailAddressScreenPreview() {
    // Previews the OTP step with fixed sample values.
    ChangeEmailAddressScreen(state = ChangeEmailAddressState(
        activeScreen = ChangeEmailAddressSteps.OTP_VERIFICATION.ordinal,
        isLoading = false,
        isEmailAddressProceedEnabled = true,
        emailAddress = FieldState(value = "Sample Email"),
        otp = ChangeEmailAddressStepsOTPUiState(
            otpCode = "891234",
            timeLeft = "0.00",
            isResendEnabled = true
        )
    ),
        onAction = {},
        onNavigationAction = {})
}

@Composable
fun ChangeEmailAddressScreenRoot(
    viewModel: ChangeEmailAddressViewModel = hiltViewModel(),
    onNavigationAction: (ChangeEmailAddressNavigationAction) -> Unit
) {
    val state by viewModel.changeEmailAddressState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    val snackbarHostState = remember { SnackbarHostState() }
    val keyboardController = LocalSoftwareKeyboardController.current

    ObserveAsEvents(viewModel.changeEmailAddressEvent) { event ->
        when (event) {
            is ChangeEmailAddressEvent.Error -> {
                keyboardController?.hide()
                // showSnackbar suspends until the snackbar is dismissed, so it runs in a coroutine
                // scope tied to this composition.
                scope.launch { snackbarHostState.showSnackbar(event.error.asString(context)) }
            }

            ChangeEmailAddressEvent.Success -> {
                keyboardController?.hide()
                // This event leads to the home screen, unlike the success dialog, which leads to
                // login.
                onNavigationAction(ChangeEmailAddressNavigationAction.OnRedirectToHomeScreen)
            }
        }
    }

    ChangeEmailAddressScreen(state = state, snackbarHostState = snackbarHostState, onAction = viewModel::onAction, onNavigationAction = onNavigationAction)
}
