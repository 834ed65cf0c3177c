/*
 * Runs a three-step account merge flow in Compose. The root composable collects the view model's
 * state and one-off events and passes the state down to a stateless screen. That screen sends user
 * input back as MergeAccountAction values and navigation as MergeAccountNavigationAction values.
 * The step index in state picks which step composable is shown under the stepper, and the success
 * and cancel flags show dialogs over it.
 */
package com.beltetro.features.merge_account.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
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
import com.beltetro.features.merge_account.presentation.components.StepperSection
import com.beltetro.shared.models.FieldState
import com.beltetro.core.ui.UiText
import com.beltetro.ui.theme.SpacerSize
import kotlinx.coroutines.launch

@Composable
fun MergeAccountScreen(
    state: MergeAccountState,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onAction: (MergeAccountAction) -> Unit,
    onNavigationAction: (MergeAccountNavigationAction) -> Unit
) {

    // activeScreen is used directly as an index into this list, so the email step is 0, OTP is 1
    // and details is 2, and any other value would throw when indexed below.
    val screens = listOf<@Composable () -> Unit>(
            { MergeAccountEmailVerificationScreen(state, onAction) },
            { MergeAccountOTPScreen(state, onAction) },
            { MergeAccountAccountDetailsScreen(state, onAction) },
        )

    // Routes the system back gesture through the same handleBack logic as the container's back
    // arrow instead of popping the destination directly.
    BackHandler {
        handleBack(state, onNavigationAction,onAction)
    }

    ServiceContainer(
        title = "Merge Account",
        isBottomNavigationEnabled = false,
        snackBarHostState = snackbarHostState,
        isScrollable = false,
        onBackPress = { handleBack(state, onNavigationAction,onAction) }
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            StepperSection(state.activeScreen)
            VerticalSpacer(SpacerSize.MEDIUM)

            screens[state.activeScreen]()
        }
    }

    // Success Dialog
    if (state.isSuccess) {
        // Submitting asks for navigation to the login screen first, then sends OnLogoutUser to the
        // view model.
        SuccessDialogV2(
            title = "Account Merge Requested",
            description = "Please be aware that this request will several minutes to complete. You will be notified once your accounts have been merged.",
            onSubmit =  {
                onNavigationAction(MergeAccountNavigationAction.OnRedirectToLoginScreen)
                onAction(MergeAccountAction.OnLogoutUser)
            } )
    }

    if (state.isCancel){
        // Cancelling only sends OnClickDialogCancel to the view model; proceeding navigates to the
        // home screen.
        CancelDialog(
            title = "Cancel Merging of Account?",
            description = "Any changes will be discarded",
            onCancel = { onAction(MergeAccountAction.OnClickDialogCancel) },
            onProceed = { onNavigationAction(MergeAccountNavigationAction.OnRedirectToHomeScreen) },
        )
    }
}

/**
 * Decides what back means for the current step. For example, activeScreen 2 with isSuccess false
 * sends OnClickPreviousStep, while activeScreen 0, or any step once isSuccess is true, leaves the
 * flow with OnBack. When the step equals MERGE_VERIFICATION's ordinal, OnClickCancelOtp is sent
 * instead of a plain step back.
 */
private fun handleBack(
    state: MergeAccountState,
    onNavigationAction: (MergeAccountNavigationAction) -> Unit,
    onAction: (MergeAccountAction) -> Unit,
) {
    if (state.activeScreen > 0 && !state.isSuccess) {
        if (state.activeScreen == MergeAccountSteps.MERGE_VERIFICATION.ordinal)
            onAction(MergeAccountAction.OnClickCancelOtp)
        else
            onAction(MergeAccountAction.OnClickPreviousStep)
    } else {
        onNavigationAction(MergeAccountNavigationAction.OnBack)
    }
}

/** ROOT */
@Composable
fun MergeAccountScreenRoot(
    model: MergeAccountViewModel = hiltViewModel(),
    onNavigationAction: (MergeAccountNavigationAction) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // screen.
    val state by model.mergeAccountState.collectAsStateWithLifecycle()
    val keyboardController = LocalSoftwareKeyboardController.current
    val snackbarHostState = remember { SnackbarHostState() }

    // showSnackbar suspends, so error messages are launched in the composition's scope. Both
    // branches hide the keyboard first.
    ObserveAsEvents(model.mergeAccountEvent) { event ->
        when (event) {
            is MergeAccountEvent.Error -> {
                keyboardController?.hide()
                scope.launch {
                    snackbarHostState.showSnackbar(event.error.asString(context))
                }
            }

            MergeAccountEvent.Success -> {
                keyboardController?.hide()
                onNavigationAction(MergeAccountNavigationAction.OnRedirectToLoginScreen)
            }
        }
    }

    // The same SnackbarHostState is passed down, so snackbars from events appear inside the
    // screen's ServiceContainer.
    MergeAccountScreen(
        state = state,
        snackbarHostState = snackbarHostState,
        onAction = { action -> model.onAction(action) },
        onNavigationAction = onNavigationAction
    )
}

@Preview
@Composable
fun MergeAccountScreenPreview(){
    // Shows the MERGE_VERIFICATION step with isLoading set. The callbacks do nothing.
    MergeAccountScreen(
        state = MergeAccountState(
            isLoading = true,
            isCancel =  false,
            activeScreen = MergeAccountSteps.MERGE_VERIFICATION.ordinal,
            emailAddress = FieldState("Sample Email",true, UiText.DynamicString("Sample"))
        ),
        onAction = {  },
        onNavigationAction = {}
    )
}
