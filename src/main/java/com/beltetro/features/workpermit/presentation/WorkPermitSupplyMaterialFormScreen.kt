/*
 * Shows a scrollable form where the user enters a supply or material's name, quantity and
 * measurement, and adds it to a work permit. The stateless screen only draws `WorkPermitState` and
 * reports each edit, button press and back press as a `WorkPermitAction` or
 * `WorkPermitNavigationAction`. The root composable wires that screen to `WorkPermitViewModel`:
 * state flows down from `workPermitState`, and actions flow up through `onAction`. One-off
 * `workPermitEvent` emissions from the view model either show a snackbar or navigate back.
 */
package com.beltetro.features.workpermit.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.beltetro.R
import com.beltetro.components.button.PrimaryButton
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.PlainTextField
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.shared.models.FieldState
import com.beltetro.core.ui.UiText
import com.beltetro.ui.theme.SpacerSize
import kotlinx.coroutines.launch

/**
 * Renders the screen with no-op callbacks, so nothing reaches a view model while previewing.
 */
@Preview("Form Screen", showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
fun WorkPermitSupplyMaterialFormPreview() {
    WorkPermitSupplyMaterialFormScreen(
        state = WorkPermitState(
            workPermitFormWorkerState = WorkPermitFormWorkerUiState(
                firstName = FieldState(
                    "Sample", false,
                    errorMessage = UiText.DynamicString("Error!")
                )
            )
        ),
        onAction = {},
        onNavigationAction = {}
    )
}

@Composable
fun WorkPermitSupplyMaterialFormScreen(
    state: WorkPermitState,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onAction: (WorkPermitAction) -> Unit,
    onNavigationAction: (WorkPermitNavigationAction) -> Unit
) {
    // Resets the supply-material form before navigating back, so returning to this screen later
    // starts from a cleared form. Both the system back gesture and the container's back button
    // share this lambda, so they behave the same.
    val handleGoBack = {
        onAction(WorkPermitAction.OnResetSupplyMaterialState)

        onNavigationAction(WorkPermitNavigationAction.OnBack)
    }

    BackHandler(onBack = handleGoBack)

    ServiceContainer(
        title = stringResource(R.string.work_permit_title_add_materials),
        onBackPress = handleGoBack,
        snackBarHostState = snackbarHostState
    ) {
        // Form Screen
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(space = SpacerSize.SMALL),
            horizontalAlignment = Alignment.Start
        ) {
            // The column's spacedBy also adds a SMALL gap after this spacer, so the name field
            // starts MEDIUM plus SMALL below the top.
            VerticalSpacer(height = SpacerSize.MEDIUM)

            // Name
            PlainTextField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(id = R.string.work_permit_label_supply_or_material),
                value = state.workPermitFormSupplyMaterialState.name.value ?: "",
                onValueChange = { onAction(WorkPermitAction.OnChangeSupplyMaterialName(it)) },
                isRequired = true,
                errorMessage = state.workPermitFormSupplyMaterialState.name.errorMessage.asString(),
                isError = state.workPermitFormSupplyMaterialState.name.hasError,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
            )

            // Quantity
            PlainTextField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(id = R.string.work_permit_label_quantity),
                value = state.workPermitFormSupplyMaterialState.quantity.value ?: "",
                onValueChange = { onAction(WorkPermitAction.OnChangeSupplyMaterialQuantity(it)) },
                isRequired = true,
                errorMessage = state.workPermitFormSupplyMaterialState.quantity.errorMessage.asString(),
                isError = state.workPermitFormSupplyMaterialState.quantity.hasError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                )
            )

            // Measurement
            PlainTextField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(id = R.string.work_permit_label_measurement),
                value = state.workPermitFormSupplyMaterialState.measurement.value ?: "",
                onValueChange = { onAction(WorkPermitAction.OnChangeSupplyMaterialMeasurement(it)) },
                isRequired = true,
                errorMessage = state.workPermitFormSupplyMaterialState.measurement.errorMessage.asString(),
                isError = state.workPermitFormSupplyMaterialState.measurement.hasError,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
            )

            // With spacedBy(SMALL) on both sides of this spacer, the gap between the measurement
            // field and the button is SMALL + SMALL + SMALL, three times the gap between fields.
            VerticalSpacer(height = SpacerSize.SMALL)

            // The button stays disabled until isEnableToProceed() on the supply-material state
            // returns true. A click only dispatches the add action; the result comes back as a
            // WorkPermitEvent handled in the root.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.work_permit_add_button_label).uppercase(),
                onClick = { onAction(WorkPermitAction.OnAddSupplyMaterialItem) },
                enabled = state.workPermitFormSupplyMaterialState.isEnableToProceed()
            )
        }
        // End - Form Screen
    }
}

@Composable
fun WorkPermitSupplyMaterialFormScreenRoot(
    model: WorkPermitViewModel = hiltViewModel(),
    onNavigationAction: (WorkPermitNavigationAction) -> Unit
) {
    // Each new value emitted by workPermitState recomposes the screen, and collection pauses while
    // the lifecycle is below STARTED.
    val state by model.workPermitState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // This host is passed down to the screen, so the snackbars launched below appear in the same
    // host that ServiceContainer displays.
    val snackbarHostState = remember { SnackbarHostState() }
    // This is null when no keyboard controller is available, which is why each hide call below
    // uses a safe call.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    ObserveAsEvents(flow = model.workPermitEvent) { event ->
        when (event) {
            is WorkPermitEvent.Error -> {
                // Dismiss keyboard
                softwareKeyboardController?.hide()

                // showSnackbar is a suspend function that waits until the snackbar is dismissed or
                // times out, so it needs a coroutine launched from the composition-bound scope.
                scope.launch {
                    // The UiText error is resolved with the current context, so string-resource
                    // errors become readable text.
                    snackbarHostState.showSnackbar(
                        message = event.error.asString(context = context)
                    )
                }
            }

            is WorkPermitEvent.Success -> {
                // dismiss keyboard
                softwareKeyboardController?.hide()

                // On success the screen navigates back directly, without dispatching
                // OnResetSupplyMaterialState as the back handler does.
                onNavigationAction(WorkPermitNavigationAction.OnBack)
            }
        }
    }

    // Every form action goes straight to the view model's onAction, and navigation is delegated to
    // the caller.
    WorkPermitSupplyMaterialFormScreen(
        state = state,
        snackbarHostState = snackbarHostState,
        onAction = model::onAction,
        onNavigationAction = onNavigationAction
    )
}
