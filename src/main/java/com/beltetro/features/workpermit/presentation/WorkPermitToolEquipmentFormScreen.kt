/*
 * Shows a form for adding a tool or equipment item to a work permit. It has a name field, a
 * quantity field with a numeric keyboard, and an add button that is enabled only while the form
 * state's isEnableToProceed returns true. The stateless screen reads everything from
 * WorkPermitState and reports each edit or click as a WorkPermitAction. The root composable
 * connects it to WorkPermitViewModel and reacts to one-off events: on an Error event it hides the
 * keyboard and shows a snackbar, and on a Success event it hides the keyboard and navigates back.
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
import com.beltetro.core.ui.UiText
import com.beltetro.shared.models.FieldState
import com.beltetro.ui.theme.SpacerSize
import kotlinx.coroutines.launch

@Composable
fun WorkPermitToolEquipmentFormScreen(
    state: WorkPermitState,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onAction: (WorkPermitAction) -> Unit,
    onNavigationAction: (WorkPermitNavigationAction) -> Unit
) {

    // Clears the tool/equipment form before leaving the screen
    fun handleBack() {
        // The reset action is sent before the back navigation. Both the system back gesture and
        // the container's back button route through here, so either way of leaving clears the
        // form.
        onAction(WorkPermitAction.OnResetToolEquipmentState)
        onNavigationAction(WorkPermitNavigationAction.OnBack)
    }

    // Intercepts system back while this screen is composed, so the back gesture also gets the
    // reset instead of going straight to navigation.
    BackHandler {
        handleBack()
    }

    ServiceContainer(
        snackBarHostState = snackbarHostState,
        title = stringResource(id = R.string.work_permit_title_add_tools),
        onBackPress = { handleBack() }
    ) {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
            horizontalAlignment = Alignment.Start
        ) {
            // The field shows only what the state holds, with null shown as an empty string. Each
            // keystroke is sent as an action, so typed text appears only after the view model
            // updates the state.
            val nameField = state.workPermitFormToolEquipmentState.name
            VerticalSpacer(height = SpacerSize.SMALL)
            PlainTextField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(id = R.string.work_permit_label_tool_or_equipment),
                value = nameField.value ?: "",
                isError = nameField.hasError,
                errorMessage = nameField.errorMessage.asString(),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                onValueChange = { onAction(WorkPermitAction.OnChangeToolEquipmentName(it)) }
            )

            // KeyboardType.Number only changes the soft keyboard. The value stays a String and is
            // passed unchanged to OnChangeToolEquipmentQuantity.
            val quantityField = state.workPermitFormToolEquipmentState.quantity
            PlainTextField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(id = R.string.work_permit_label_quantity),
                value = quantityField.value ?: "",
                isError = quantityField.hasError,
                errorMessage = quantityField.errorMessage.asString(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Next),
                onValueChange = { onAction(WorkPermitAction.OnChangeToolEquipmentQuantity(it)) }
            )

            VerticalSpacer(height = SpacerSize.SMALL)
            // Recomputed from the current form state on every recomposition. A click only sends
            // OnAddToolsEquipmentItem; leaving the screen happens in the root when a Success event
            // arrives.
            val isEnabledToProceed = state.workPermitFormToolEquipmentState.isEnableToProceed()
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.work_permit_add_button_label).uppercase(),
                enabled = isEnabledToProceed,
                onClick = { onAction(WorkPermitAction.OnAddToolsEquipmentItem) }
            )

        }
    }
}

@Preview(showBackground = true)
@Composable
fun WorkPermitToolEquipmentFormScreenPreview() {
    // Only the worker first name is filled in, so the tool/equipment form keeps WorkPermitState's
    // defaults and the snackbar host uses the remembered default.
    WorkPermitToolEquipmentFormScreen(state = WorkPermitState(
        workPermitFormWorkerState = WorkPermitFormWorkerUiState(
            firstName = FieldState(
                value = "Sample",
                hasError = false,
                errorMessage = UiText.DynamicString("Error!")
            )
        )
    ),
        onAction = {},
        onNavigationAction = {}
    )
}

@Composable
fun WorkPermitToolEquipmentFormScreenRoot(
    model: WorkPermitViewModel = hiltViewModel(),
    onNavigationAction: (WorkPermitNavigationAction) -> Unit,
) {

    // Collects only while the lifecycle is at least STARTED, so state changes made while the
    // screen is in the background arrive when it returns.
    val state by model.workPermitState.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Remembered here and passed down so that event-driven snackbars appear in the same host the
    // screen's container uses.
    val snackBarState = remember { SnackbarHostState() }
    val controller = LocalSoftwareKeyboardController.current

    ObserveAsEvents(flow = model.workPermitEvent) { event ->
        when (event) {
            is WorkPermitEvent.Error -> {
                controller?.hide()
                // showSnackbar suspends until the message is dismissed, so it runs in a coroutine
                // from the composition-bound scope instead of blocking event handling.
                scope.launch {
                    snackBarState.showSnackbar(message = event.error.asString(context))
                }
            }

            is WorkPermitEvent.Success -> {
                controller?.hide()
                // Navigation on success is driven by the view model's event, not by the add
                // button's click.
                onNavigationAction(WorkPermitNavigationAction.OnBack)
            }
        }
    }

    WorkPermitToolEquipmentFormScreen(
        state = state,
        snackbarHostState = snackBarState,
        onAction = model::onAction,
        onNavigationAction = onNavigationAction,
    )
}
