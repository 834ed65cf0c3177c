/*
 * Shows a gate pass request form in Compose and ties it to a view model in one direction. The root
 * composable collects the view model's state and sends one init action. It also handles one-shot
 * events: an error shows a snackbar, and success navigates back. The screen composable holds no
 * field state of its own. It reads every value, error, option list and flag from
 * GatePassState.gatePassFormState and turns each user edit into a GatePassAction. Both the system
 * back and the toolbar back go through one local function that navigates and then resets the form
 * state. Attachments are added on another screen reached by navigation and are only listed and
 * removed here.
 */
package com.beltetro.features.gatepass.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.beltetro.R
import com.beltetro.components.button.PrimaryButton
import com.beltetro.components.checkbox.CheckboxWithTextField
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.AccentMultiItemField
import com.beltetro.components.textfield.DatePickerField
import com.beltetro.components.textfield.DropdownField
import com.beltetro.components.textfield.PlainTextField
import com.beltetro.components.textfield.TextAreaField
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.features.gatepass.presentation.components.GatePassAttachmentList
import com.beltetro.ui.theme.SpacerSize
import kotlinx.coroutines.launch

/**
 * Stateful entry point that owns the view model, the snackbar host and event handling. It passes
 * plain state and callbacks down, so the form composable below never touches the view model.
 */
@Composable
fun GatePassFormScreenRoot(
    viewModel: GatePassViewModel = hiltViewModel(),
    onNavigationAction: (GatePassNavigationAction) -> Unit
) {
    // showSnackbar is a suspend function, so it is launched in a scope tied to this composable's
    // time in composition. Jobs still running are cancelled when the screen leaves.
    val coroutineScope = rememberCoroutineScope()
    // The Context is read during composition because the event callback is not composable. It is
    // needed to resolve event.error into a displayable string.
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED. Each new
    // GatePassState emitted after that recomposes the whole form.
    val state by viewModel.getGatePassState().collectAsStateWithLifecycle()
    // The host is remembered so the same instance survives recomposition. It is then handed to the
    // screen, which places it in ServiceContainer, so snackbars launched from events appear there.
    val snackBarState = remember { SnackbarHostState() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // The Unit key makes this run once when the composable enters composition, not on each
    // recomposition. If the screen leaves composition and comes back, it runs again, so the view
    // model can receive OnInitGatePassForm more than once.
    LaunchedEffect(Unit) {
        viewModel.onAction(GatePassAction.OnInitGatePassForm)
    }

    // Events are one-shot, unlike state. Both branches hide the soft keyboard first so it does not
    // cover the snackbar or stay open after leaving the screen.
    ObserveAsEvents(viewModel.getGatePassEvent()) { event ->
        when(event) {
            is GatePassEvent.Error -> {
                keyboardController?.hide()
                coroutineScope.launch {
                    snackBarState.showSnackbar(event.error.asString(context))
                }
            }
            is GatePassEvent.Success -> {
                keyboardController?.hide()
                // A successful submit, which follows OnSubmitGatePassForm, navigates back
                // directly. Unlike handleBack, it sends no OnResetGatePassState from here.
                onNavigationAction(GatePassNavigationAction.OnBack)
            }
        }
    }

    GatePassFormScreen(
        state = state,
        snackBarState = snackBarState,
        onAction = viewModel::onAction,
        onNavigationAction = onNavigationAction
    )
}

/**
 * Stateless form that depends only on the state and the two callbacks. A caller that omits
 * snackBarState gets its own remembered host, and no event from the root ever reaches it.
 */
@Composable
fun GatePassFormScreen(
    state: GatePassState,
    snackBarState: SnackbarHostState = remember { SnackbarHostState() },
    onAction: (GatePassAction) -> Unit,
    onNavigationAction: (GatePassNavigationAction) -> Unit
) {

    // Navigation is requested first and the state reset second. A back press therefore discards
    // every entered value, the checkbox and the attachments.
    fun handleBack() {
        onNavigationAction(GatePassNavigationAction.OnBack)
        onAction(GatePassAction.OnResetGatePassState)
    }

    // While this composable is in composition, BackHandler takes the system back gesture away from
    // the default handler. That routes it through the same handleBack as the toolbar arrow.
    BackHandler(onBack = {
        handleBack()
    })

    ServiceContainer(
        title = "Gate Pass Form",
        onBackPress = {
           handleBack()
        },
        snackBarHostState = snackBarState,
    ) {
        // verticalScroll comes before safeDrawingPadding. The system-bar and keyboard insets are
        // therefore applied inside the scrolling content and scroll with it, which keeps the lower
        // fields and the submit button reachable.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .safeDrawingPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL)
        ) {
            VerticalSpacer(height = SpacerSize.SMALL)
            // Field values in state are nullable, so each field maps null to an empty string. Each
            // keystroke becomes an OnChangeName action, and the text shown is whatever the view
            // model writes back.
            PlainTextField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.gatepass_name_label),
                placeholder = "Please input value",
                value = state.gatePassFormState.name.value ?: "" ,
                onValueChange = {
                    onAction(GatePassAction.OnChangeName(value = it))
                },
                isRequired = true,
                errorMessage = state.gatePassFormState.name.errorMessage.asString(),
                isError = state.gatePassFormState.name.hasError,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next
                )
            )
            // Building, unit and type each bind their selected value and option list from state. A
            // choice is reported back only through its own change action; the dropdown keeps no
            // selection of its own.
            DropdownField(
                modifier = Modifier.fillMaxWidth(),
                label =  stringResource(R.string.gatepass_building_label),
                placeholder = stringResource(R.string.gatepass_building_hint),
                options = state.gatePassFormState.buildings,
                value = state.gatePassFormState.buildingCode.value ?: "",
                onValueChange = {
                    onAction(GatePassAction.OnChangeBuildingCode(value = it))
                },
                error = state.gatePassFormState.buildingCode.errorMessage.asString(),
                isRequired = true,
                hasError = state.gatePassFormState.buildingCode.hasError
            )
            DropdownField(
                modifier = Modifier.fillMaxWidth(),
                label =  stringResource(R.string.gatepass_unit_label),
                placeholder = stringResource(R.string.gatepass_unit_hint),
                options = state.gatePassFormState.units,
                value = state.gatePassFormState.unitCode.value ?: "",
                onValueChange = {
                    onAction(GatePassAction.OnChangeUnitCode(value = it))
                },
                error = state.gatePassFormState.unitCode.errorMessage.asString(),
                isRequired = true,
                hasError = state.gatePassFormState.unitCode.hasError,
            )
            DropdownField(
                modifier = Modifier.fillMaxWidth(),
                label =  stringResource(R.string.gatepass_type_label),
                placeholder = stringResource(R.string.gatepass_type_hint),
                options = state.gatePassFormState.types,
                value = state.gatePassFormState.type.value ?: "",
                onValueChange = {
                    onAction(GatePassAction.OnChangeType(value = it))
                },
                error = state.gatePassFormState.type.errorMessage.asString(),
                isRequired = true,
                hasError = state.gatePassFormState.type.hasError,
            )
            // Each date picker only forwards the picked value as given. This composable does not
            // enforce that the end date comes after the start date; any such error must come back
            // through the state's errorMessage and hasError.
            DatePickerField(
                modifier = Modifier
                    .fillMaxWidth(),
                label = stringResource(R.string.gatepass_delivery_start_date_label),
                placeholder = stringResource(R.string.gatepass_delivery_date_hint),
                value = state.gatePassFormState.startDate.value ?: "",
                onValueChange = {
                    onAction(GatePassAction.OnChangeStartDate(value = it))
                },
                error = state.gatePassFormState.startDate.errorMessage.asString() ,
                isRequired = true,
                hasError = state.gatePassFormState.startDate.hasError,
            )
            DatePickerField(
                modifier = Modifier
                    .fillMaxWidth(),
                label = stringResource(R.string.gatepass_delivery_end_date_label),
                placeholder = stringResource(R.string.gatepass_delivery_date_hint),
                value = state.gatePassFormState.endDate.value ?: "",
                onValueChange = {
                    onAction(GatePassAction.OnChangeEndDate(value = it))
                },
                error = state.gatePassFormState.endDate.errorMessage.asString() ,
                isRequired = true,
                hasError = state.gatePassFormState.endDate.hasError,
            )
            // The pull-out section appears only when the type value exactly equals
            // "DELIVERY_TYPE", so a null or differently cased type hides it. Hiding it sends no
            // action, so isPullOutChecked and any pull-out dates already set stay in state.
            if (state.gatePassFormState.type.value == "DELIVERY_TYPE") {
                CheckboxWithTextField(
                    modifier = Modifier,
                    checked = state.gatePassFormState.isPullOutChecked,
                    label = stringResource(R.string.gatepass_set_pullout_date_label),
                    onCheckedChange = {
                        onAction(GatePassAction.OnChangeIsPullOutCheck(value = it))
                    }
                )
                // The two pull-out dates are grouped in a nested Column with the same spacing. The
                // parent's spacing then applies once around the group, and the inner spacing
                // applies between the two pickers.
                if(state.gatePassFormState.isPullOutChecked) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL)
                    ) {
                        DatePickerField(
                            modifier = Modifier
                                .fillMaxWidth(),
                            label = stringResource(R.string.gatepass_pullout_start_date_label),
                            placeholder = stringResource(R.string.gatepass_pullout_date_hint),
                            value = state.gatePassFormState.pullOutStartDate.value ?: "",
                            onValueChange = {
                                onAction(GatePassAction.OnChangePullOutStartDate(value = it))
                            },
                            error = state.gatePassFormState.pullOutStartDate.errorMessage.asString() ,
                            isRequired = true,
                            hasError = state.gatePassFormState.pullOutStartDate.hasError,
                        )
                        DatePickerField(
                            modifier = Modifier
                                .fillMaxWidth(),
                            label = stringResource(R.string.gatepass_pullout_end_date_label),
                            placeholder = stringResource(R.string.gatepass_pullout_date_hint),
                            value = state.gatePassFormState.pullOutEndDate.value ?: "",
                            onValueChange = {
                                onAction(GatePassAction.OnChangePullOutEndDate(value = it))
                            },
                            error = state.gatePassFormState.pullOutEndDate.errorMessage.asString() ,
                            isRequired = true,
                            hasError = state.gatePassFormState.pullOutEndDate.hasError,
                        )
                    }
                }
            }
            // Mobile number and email are marked not required, yet they still show errorMessage
            // and hasError from state. A value that fails the view model's checks can therefore
            // still be flagged.
            PlainTextField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.gatepass_mobile_number_label),
                placeholder = stringResource(R.string.gatepass_mobile_number_hint),
                value = state.gatePassFormState.mobileNumber.value ?: "" ,
                onValueChange = {
                    onAction(GatePassAction.OnChangeMobileNumber(value = it))
                },
                isRequired = false,
                errorMessage = state.gatePassFormState.mobileNumber.errorMessage.asString(),
                isError = state.gatePassFormState.mobileNumber.hasError,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next
                )
            )
            PlainTextField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.gatepass_email_address_label),
                placeholder = stringResource(R.string.gatepass_email_address_hint),
                value = state.gatePassFormState.emailAddress.value ?: "" ,
                onValueChange = {
                    onAction(GatePassAction.OnChangeEmailAddress(value = it))
                },
                isRequired = false,
                errorMessage = state.gatePassFormState.emailAddress.errorMessage.asString(),
                isError = state.gatePassFormState.emailAddress.hasError,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Next
                )
            )
            // ImeAction.Default lets the multi-line purpose field take a newline instead of moving
            // focus. This field reports its error through supportingText rather than an error
            // parameter.
            TextAreaField(
                label = stringResource(R.string.gatepass_purpose_label),
                modifier = Modifier.fillMaxWidth(),
                placeholder = stringResource(R.string.gatepass_purpose_hint),
                value = state.gatePassFormState.purpose.value ?: "",
                onValueChange = {
                    onAction(GatePassAction.OnChangePurpose(value = it))
                },
                supportingText = state.gatePassFormState.purpose.errorMessage.asString(),
                isError = state.gatePassFormState.purpose.hasError,
                keyboardOptions = KeyboardOptions(
                    imeAction = ImeAction.Default
                )
            )
            // The button only navigates to the attachment form, and items added there must reach
            // state.gatePassFormState.attachments to appear. Removal here sends
            // OnRemoveAttachmentItem with the item the list passes back.
            AccentMultiItemField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.gatepass_attachment_label),
                buttonText = stringResource(R.string.gatepass_attachment_hint),
                onClick = {
                   onNavigationAction(GatePassNavigationAction.OnNavigateToGatePassAttachmentForm)
                },
                isRequired = true,
                content = {
                    GatePassAttachmentList(
                        items = state.gatePassFormState.attachments,
                        enabled = true,
                        onRemove = {
                            onAction(GatePassAction.OnRemoveAttachmentItem(value = it))
                        }
                    )
                }
            )
            // Keeps the same small gap between the last field and the submit button as above the
            // first field.
            VerticalSpacer(height = SpacerSize.SMALL)
            // The view model decides when submission is allowed through isEnableToProceed and
            // signals progress through isLoading. The result of OnSubmitGatePassForm comes back as
            // an event, handled in the root.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = "Submit Application".uppercase(),
                onClick = {
                    onAction(GatePassAction.OnSubmitGatePassForm)
                },
                enabled = state.gatePassFormState.isEnableToProceed,
                isLoading = state.gatePassFormState.isLoading,
            )
        }
    }

}
