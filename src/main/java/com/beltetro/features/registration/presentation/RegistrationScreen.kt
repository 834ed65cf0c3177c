/*
 * Drives a multi-step registration flow in Compose, where the root collects view model state and
 * one-off events and the stateless screen renders the active step chosen by index. State flows
 * down as RegistrationState, while step screens send RegistrationAction to the view model and
 * navigation requests go up through onNavigationAction. Error events hide the keyboard and show a
 * snackbar, and success events only hide it. Toolbar and system back presses share one decision
 * that steps back, redirects to a web form, or returns to login.
 */
package com.beltetro.features.registration.presentation

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.beltetro.R
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.toolbar.ServiceToolbarDefaults
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.core.ui.UiText
import com.beltetro.features.registration.presentation.components.RegistrationStepperSection
import com.beltetro.features.registration.presentation.models.StepperItemUiState
import com.beltetro.shared.models.FieldState
import com.beltetro.shared.models.Item
import com.beltetro.ui.theme.SpacerSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun RegistrationScreen(
    state: RegistrationState,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onAction: (RegistrationAction) -> Unit,
    onNavigationAction: (RegistrationNavigationAction) -> Unit,
) {
    // System back and the toolbar back arrow both call handleBack, so the two always behave the
    // same way.
    BackHandler {
        handleBack(state, onNavigationAction, onAction)
    }

    // List position is the step index, because state.activeScreen indexes this list directly, so
    // reordering entries changes which screen each index shows. The last entry has no titles and
    // receives onNavigationAction instead of onAction. The list is rebuilt on every recomposition.
    val steps = listOf(
        StepperItemUiState(
            stringResource(R.string.registration_step_one_title),
            null,
            stringResource(R.string.registration_step_one_header_title),
            stepperIcon = R.drawable.ic_step_1_out_of_5
        ) {
            RegistrationResidentTypeScreen(state, onAction)
        },
        StepperItemUiState(
            stringResource(R.string.registration_step_two_title),
            null,
            stringResource(R.string.registration_step_two_header_title),
            stepperIcon = R.drawable.ic_step_2_out_of_5
        ) {
            RegistrationPropertyDetailsScreen(state, onAction)
        },
        StepperItemUiState(
            stringResource(R.string.registration_step_three_title),
            null,
            stringResource(R.string.registration_step_three_header_title),
            stepperIcon = R.drawable.ic_step_3_out_of_5
        ) {
            RegistrationUserDetailsScreen(state, onAction)
        },
        StepperItemUiState(
            stringResource(R.string.registration_step_four_title),
            null,
            stringResource(R.string.registration_step_four_header_title),
            stringResource(R.string.registration_step_four_header_subtitle),
            R.drawable.ic_step_4_out_of_5,
            isSkippable = true
        ) {
            RegistrationPinScreen(state, onAction)
        },
        StepperItemUiState(
            stringResource(R.string.registration_step_five_title),
            null,
            stringResource(R.string.registration_step_five_header_title),
            stepperIcon = R.drawable.ic_step_5_out_of_5
        ) {
            RegistrationConfirmPinScreen(state, onAction)
        },
        StepperItemUiState {
            RegistrationSuccessDetailsScreen(state, onNavigationAction)
        }
    )
    // get throws if activeScreen falls outside 0..5, so the view model must keep the index within
    // the six entries.
    val currentStepItem = steps.get(state.activeScreen)
    ServiceContainer(
        title = stringResource(R.string.registration_toolbar_title),
        onBackPress = {
            handleBack(state, onNavigationAction, onAction)
        },
        actions = {
            if (currentStepItem.isSkippable) {
                // The skip label appears only on a step flagged isSkippable, which here is the PIN
                // step. While loading, a spinner replaces the label, so no further OnSkipPin can
                // be sent until the state changes.
                if (state.isLoading)
                    CircularProgressIndicator(
                        modifier = Modifier.size(25.dp),
                        color = Color.White,
                        strokeWidth = 3.dp,
                        strokeCap = StrokeCap.Round
                    )
                else
                    ServiceToolbarDefaults.ActionLabel(stringResource(R.string.registration_skip)) {
                        onAction(RegistrationAction.OnSkipPin)
                    }
            }

        },
        snackBarHostState = snackbarHostState
    ) {
        Column() {
            // The stepper header receives both the index and the item so it can draw progress
            // together with the step's titles and icon.
            RegistrationStepperSection(state.activeScreen, currentStepItem)
            VerticalSpacer(SpacerSize.SMALL)
            // Invokes the step's lambda to draw its body, which is one of the step screens built
            // in the list above.
            currentStepItem.component()
        }
    }
}

/**
 * Chooses the back outcome from the index and the success flag, without touching state itself.
 */
private fun handleBack(
    state: RegistrationState,
    onNavigationAction: (RegistrationNavigationAction) -> Unit,
    onAction: (RegistrationAction) -> Unit
) {
    // From the first step (index 0), or once isSuccess is true, back leaves the flow for login.
    // For example, activeScreen 2 with isSuccess false sends MoveToPreviousStep.
    if (state.activeScreen > 0 && !state.isSuccess) {
        // On the step one past CONFIRM_PIN_SETUP's ordinal, back does not return to PIN entry but
        // redirects to the community residence form. An empty string is passed when the URL is
        // null.
        if (state.activeScreen == RegistrationSteps.CONFIRM_PIN_SETUP.ordinal + 1)
            onNavigationAction(
                RegistrationNavigationAction.OnRedirectToCommunityResidenceForm(
                    state.communityResidenceFormUrl ?: ""
                )
            )
        else
            onAction(RegistrationAction.MoveToPreviousStep)
    } else {
        onNavigationAction(RegistrationNavigationAction.OnBackToLogin)
    }
}

@Composable
fun RegistrationScreenRoot(
    userType: String = "USER_NEW",
    viewModel: RegistrationViewModel = hiltViewModel(),
    onNavigationAction: (RegistrationNavigationAction) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val state by viewModel.registrationState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit, so the user type is sent once per entry into composition rather than on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onAction(RegistrationAction.OnSetUserType(userType))
    }

    // Events are handled separately from state so one-off effects like snackbars are not replayed
    // from retained state.
    ObserveAsEvents(flow = viewModel.registrationEvent) { event ->
        onRegistrationEvent(
            keyboardController,
            coroutineScope,
            snackbarHostState,
            context,
            event
        )
    }


    RegistrationScreen(
        state = state,
        snackbarHostState = snackbarHostState,
        onAction = viewModel::onAction,
        onNavigationAction = onNavigationAction
    )
}

private fun onRegistrationEvent(
    keyboardController: SoftwareKeyboardController?,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    context: Context,
    event: RegistrationEvent
) {
    when (event) {
        is RegistrationEvent.Error -> {
            keyboardController?.hide()
            // showSnackbar suspends until the snackbar is dismissed, so it runs in the remembered
            // scope instead of inside the event callback.
            coroutineScope.launch {
                snackbarHostState.showSnackbar(
                    message = event.error.asString(context),
                )
            }
        }

        RegistrationEvent.Success -> {
            keyboardController?.hide()
        }
    }
}


/**
 * Previews the flow with isLoading true, so if the PIN step is the active step, the toolbar shows
 * the spinner instead of the skip label. The preview also fills in sample resident types and an
 * invalid building code field.
 */
@Composable
fun RegistrationScreenV2Preview() {
    RegistrationScreen(
        state = RegistrationState(
            isLoading = true,
            activeScreen = RegistrationSteps.PIN_SETUP.ordinal,
            residentTypeState = ResidentTypeUiState(
                isFormValid = true,
                residentTypes = listOf(
                    Item("acc", 1, "Accolade"),
                    Item("verti", 2, "La verti")
                )
            ),
            propertyDetailsState = PropertyDetailsUiState(
                false,
                buildingCode = FieldState(
                    "Sample",
                    true, UiText.DynamicString("Invalid Code")
                ),
                buildings = listOf(
                    Item("acc", 1, "Accolade"),
                    Item("verti", 2, "La verti")
                )
            )
        ),
        onAction = { },
        onNavigationAction = { }
    )
}
