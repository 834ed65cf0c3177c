/*
 * Renders a two-step PIN setup flow. SetupPinScreenRoot collects state from the view model, reacts
 * to its events, and passes that state and the view model's onAction to the stateless
 * SetupPinScreen. SetupPinScreen picks the step content by state.activeScreen and shows a stepper
 * above it. The system back gesture and the toolbar back button both go through the same back
 * logic. Success and cancel dialogs are drawn on top whenever their state flags are true.
 */
package com.beltetro.features.setup_pin.presentation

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
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.features.setup_pin.presentation.components.StepperSection
import com.beltetro.ui.theme.SpacerSize
import kotlinx.coroutines.launch

@Composable
fun SetupPinScreen(
    state: SetupPinState,
    snackbarState: SnackbarHostState = remember {
        SnackbarHostState()
    },
    onAction: (SetupPinAction) -> Unit,
    onNavigationAction: (SetupPinNavigationAction) -> Unit,
) {
    // Goes back one step, or leaves the screen when on the first step
    fun handleBack(
        state: SetupPinState,
        onNavigationAction: (SetupPinNavigationAction) -> Unit,
        onAction: (SetupPinAction) -> Unit,
    ) {
        if (state.activeScreen > 0)
            onAction(SetupPinAction.OnClickPreviousStep)
        else
            onNavigationAction(SetupPinNavigationAction.OnBack)
    }

    // Intercepts the system back press so it follows the same step-then-exit rule as the toolbar
    // back button.
    BackHandler { handleBack(state, onNavigationAction, onAction) }

    // List order must match activeScreen values: index 0 enters the PIN and index 1 confirms it.
    // An activeScreen outside 0..1 throws IndexOutOfBoundsException when the step is invoked
    // below.
    val steps = listOf<@Composable () -> Unit>(
        { SetupPinCodeScreen(state, onAction) },
        { SetupPinConfirmCodeScreen(state, onAction) },
    )

    ServiceContainer(
        title = "Setup PIN",
        onBackPress = { handleBack(state, onNavigationAction, onAction) },
        actions = { },
        snackBarHostState = snackbarState,
    ) {
        Column {
            StepperSection(
                currentStep = state.activeScreen,
            )
            VerticalSpacer(SpacerSize.MEDIUM)
            steps[state.activeScreen]()
        }
    }
    // The dialog stays for as long as isSuccess is true. Its submit only requests the redirect
    // home and does not clear the flag.
    if (state.isSuccess)
        SuccessDialogV2(
            title = "Success",
            description = "Pin Successfully Change!",
            onSubmit = {
                onNavigationAction(SetupPinNavigationAction.OnRedirectToHomeScreen)
            }
        )
    if (state.isCancel) {
        CancelDialog(
            title = "Cancel Merging of Account?",
            description = "Any changes will be discarded",
            onProceed = { },
            onCancel = { }
        )
    }
}

/**
 * Renders the confirm step by passing that enum entry's ordinal as activeScreen, together with the
 * default remembered snackbar state.
 */
@Preview
@Composable
fun SetupPinScreenPreview() {
    SetupPinScreen(
        onAction = { },
        onNavigationAction = { },
        state = SetupPinState(
            isSuccess = false,
            activeScreen = SetupPinStateSteps.CONFIRM_PIN_CODE.ordinal,
        )
    )
}

@Composable
fun SetupPinScreenRoot(
    model: SetupPinViewModel = hiltViewModel(),
    onNavigationAction: (SetupPinNavigationAction) -> Unit,
) {
    // Lifecycle-aware collection pauses state updates while the screen is below the STARTED state.
    val rootState by model.setupPinState.collectAsStateWithLifecycle()

    // Created here so the event handler and the screen's snackbar host share one instance.
    val snackbarState = remember {
        SnackbarHostState()
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Both event kinds hide the soft keyboard. Errors also show their message, resolved against
    // the current context, in the snackbar.
    ObserveAsEvents(model.setupPinEvent) { event ->
        when (event) {
            is SetupPinEvent.Error -> {
                keyboardController?.hide()
                // showSnackbar suspends until the snackbar is dismissed, so it is launched in the
                // composition's coroutine scope instead of running inside the event callback.
                scope.launch {
                    snackbarState.showSnackbar(event.error.asString(context))
                }
            }
            is SetupPinEvent.Success -> {
                keyboardController?.hide()
            }
        }
    }

    SetupPinScreen(
        onAction = model::onAction,
        onNavigationAction = onNavigationAction,
        state = rootState,
        snackbarState = snackbarState,
    )
}
