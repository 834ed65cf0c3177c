/*
 * Renders the work permit application form with Jetpack Compose and connects it to a view model
 * through two callbacks: onAction for field edits and list changes, and onNavigationAction for
 * leaving the screen or opening the worker, tool and supply sub-forms. WorkPermitFormScreenRoot
 * collects the view model's state in a lifecycle-aware way, passes it down, and handles one-off
 * events by showing a snackbar on error or navigating back on success. WorkPermitFormScreen keeps
 * no form data of its own. Every field reads from state.workPermitFormState and reports edits as
 * actions, so the view model owns both the values and their validation. The preview builds a
 * sample state by hand.
 */
package com.beltetro.features.workpermit.presentation

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.beltetro.R
import com.beltetro.components.button.PrimaryButton
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.components.textfield.AccentMultiItemField
import com.beltetro.components.textfield.DatePickerField
import com.beltetro.components.textfield.DropdownField
import com.beltetro.components.textfield.PlainTextField
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.core.ui.UiText
import com.beltetro.features.workpermit.domain.model.SupplyMaterial
import com.beltetro.features.workpermit.domain.model.ToolEquipment
import com.beltetro.features.workpermit.domain.model.Worker
import com.beltetro.features.workpermit.presentation.components.SupplyMaterialList
import com.beltetro.features.workpermit.presentation.components.ToolEquipmentList
import com.beltetro.features.workpermit.presentation.components.WorkerList
import com.beltetro.shared.models.FieldState
import com.beltetro.shared.models.Item
import com.beltetro.ui.theme.SpacerSize
import kotlinx.coroutines.launch

/**
 * Stateless form body: each field takes its value, error flag and error text from
 * state.workPermitFormState and sends changes back as WorkPermitAction values. What the user sees
 * only changes once the caller supplies a new state.
 */
@Composable
fun WorkPermitFormScreen(
    state: WorkPermitState,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onAction: (WorkPermitAction) -> Unit,
    onNavigationAction: (WorkPermitNavigationAction) -> Unit
) {

    // The system back press matches the toolbar back button. It issues the navigation first and
    // then asks the view model to reset the form, so leaving the screen by either route discards
    // the entered data.
    BackHandler {
        onNavigationAction(WorkPermitNavigationAction.OnBack)
        onAction(WorkPermitAction.OnResetWorkPermitForm)
    }
    // Keyed on Unit, so OnInitWorkPermitForm is sent once when the screen enters composition.
    // Recompositions caused by state changes do not send it again; leaving and re-entering
    // composition does.
    LaunchedEffect(Unit) {
        onAction(WorkPermitAction.OnInitWorkPermitForm)
    }

    // ServiceContainer provides the title bar, the back button and the snackbar host. The
    // snackbarHostState passed in is the one the root shows error messages on.
    ServiceContainer(
        title = stringResource(R.string.work_permit_form_title),
        onBackPress = {
            onNavigationAction(WorkPermitNavigationAction.OnBack)
            onAction(WorkPermitAction.OnResetWorkPermitForm)
        },
        snackBarHostState = snackbarHostState,
        content = {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL)
            ) {
                // The Column already spaces its children by SMALL, so this spacer adds an extra
                // top gap before the first field.
                VerticalSpacer(SpacerSize.SMALL)
                // A null field value is shown as an empty string. The error text is resolved with
                // asString() on every recomposition, but only the isError flag decides whether the
                // field shows it as an error.
                PlainTextField(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.work_permit_work_title_label),
                    placeholder = stringResource(R.string.work_permit_work_title_hint),
                    value = state.workPermitFormState.workTitle.value ?: "",
                    onValueChange = { value ->
                        onAction(WorkPermitAction.OnChangeWorkTitle(value))
                    },
                    isRequired = true,
                    errorMessage = state.workPermitFormState.workTitle.errorMessage.asString(),
                    isError = state.workPermitFormState.workTitle.hasError,
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next
                    )
                )
                // The building choices come from state.workPermitFormState.buildings. Picking one
                // sends OnChangeBuildingCode with the selected value, and the view model decides
                // what that means for the unit list.
                DropdownField(
                    modifier = Modifier.fillMaxWidth(),
                    options = state.workPermitFormState.buildings,
                    label = stringResource(R.string.work_permit_building_label),
                    placeholder = stringResource(R.string.work_permit_building_hint),
                    value = state.workPermitFormState.buildingCode.value ?: "",
                    onValueChange = { value ->
                        onAction(WorkPermitAction.OnChangeBuildingCode(value))
                    },
                    error = state.workPermitFormState.buildingCode.errorMessage.asString(),
                    enabled = true,
                    hasError = state.workPermitFormState.buildingCode.hasError,
                )
                // The unit options are read from state.workPermitFormState.units. They are always
                // re-read from state, so any change the view model makes to that list shows up
                // here on the next recomposition.
                DropdownField(
                    modifier = Modifier.fillMaxWidth(),
                    options = state.workPermitFormState.units,
                    label = stringResource(R.string.work_permit_unit_label),
                    placeholder = stringResource(R.string.work_permit_unit_hint),
                    value = state.workPermitFormState.unitCode.value ?: "",
                    onValueChange = { value ->
                        onAction(WorkPermitAction.OnChangeUnitCodeChange(value))
                    },
                    error = state.workPermitFormState.unitCode.errorMessage.asString(),
                    enabled = true,
                    hasError = state.workPermitFormState.unitCode.hasError,
                )
                // The date is carried as a string. The screen only forwards what the picker
                // returns, and any parsing or range check happens wherever OnChangeStartDate is
                // handled.
                DatePickerField(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.work_permit_start_date_label),
                    placeholder = stringResource(R.string.work_permit_date_hint),
                    value = state.workPermitFormState.startDate.value ?: "",
                    onValueChange = { value ->
                        onAction(WorkPermitAction.OnChangeStartDate(value))
                    },
                    error = state.workPermitFormState.startDate.errorMessage.asString(),
                    enabled = true,
                    hasError = state.workPermitFormState.startDate.hasError,
                    isRequired = true
                )
                // Like the start date, this field forwards the picked string unchanged. The screen
                // does not compare the two dates.
                DatePickerField(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.work_permit_end_date_label),
                    placeholder = stringResource(R.string.work_permit_date_hint),
                    value = state.workPermitFormState.endDate.value ?: "",
                    onValueChange = { value ->
                        onAction(WorkPermitAction.OnChangeEndDate(value))
                    },
                    error = state.workPermitFormState.endDate.errorMessage.asString(),
                    enabled = true,
                    hasError = state.workPermitFormState.endDate.hasError,
                    isRequired = true
                )
                // The add button does not change state itself; it navigates to the worker
                // sub-form. WorkerList shows state.workPermitFormState.workers, and each removal
                // is sent back as OnRemoveWorkerItem with that item.
                AccentMultiItemField(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.work_permit_workers_label),
                    isRequired = false,
                    buttonText = stringResource(R.string.work_permit_add_workers_hint),
                    onClick = {
                        onNavigationAction(WorkPermitNavigationAction.OnNavigateToWorkPermitWorkerForm)
                    },
                    content = {
                        WorkerList(
                            items = state.workPermitFormState.workers,
                            onRemove = {
                                onAction(WorkPermitAction.OnRemoveWorkerItem(it))
                            }
                        )
                    },
                )
                // Same pattern as the workers field. Adding goes through navigation to the tool
                // and equipment sub-form, and removal sends OnRemoveToolEquipmentItem with the
                // item to drop.
                AccentMultiItemField(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.work_permit_tools_and_equipment_label),
                    isRequired = false,
                    buttonText = stringResource(R.string.work_permit_tools_and_equipment_hint),
                    onClick = {
                        onNavigationAction(WorkPermitNavigationAction.OnNavigateToWorkPermitToolEquipmentForm)
                    },
                    content = {
                        ToolEquipmentList(
                            items = state.workPermitFormState.toolEquipments,
                            onRemove = {
                                onAction(WorkPermitAction.OnRemoveToolEquipmentItem(it))
                            }
                        )
                    },
                )
                // Same pattern again for supplies and materials, with its own navigation target
                // and its own remove action.
                AccentMultiItemField(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.work_permit_supplies_and_materials_label),
                    isRequired = false,
                    buttonText = stringResource(R.string.work_permit_supplies_and_materials_hint),
                    onClick = {
                        onNavigationAction(WorkPermitNavigationAction.OnNavigateToWorkPermitSupplyMaterialForm)
                    },
                    content = {
                        SupplyMaterialList(
                            items = state.workPermitFormState.supplyMaterials,
                            onRemove = {
                                onAction(WorkPermitAction.OnRemoveSupplyMaterialItem(it))
                            }
                        )
                    },
                )
                VerticalSpacer(SpacerSize.SMALL)
                // The button is enabled only when isEnableToProceed in the form state is true, so
                // whether the form can be submitted is decided by whoever builds the state. A
                // click sends OnSubmitForm, and the outcome comes back as a WorkPermitEvent to the
                // root.
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = "Submit Application".uppercase(),
                    enabled = state.workPermitFormState.isEnableToProceed,
                    onClick = {
                        onAction(WorkPermitAction.OnSubmitForm)
                    },
                )
            }
        }
    )
}

/**
 * Builds a fixed sample state and draws the form with it for the IDE preview.
 */
@Preview(showBackground = true)
@Composable
fun WorkPermitFormScreenPreview(

) {
    // The details part of WorkPermitState is not used by the form, so a default instance is enough
    // here.
    val state = WorkPermitDetailsUiState()
    val workers = listOf(
        Worker(
            firstName = "John",
            middleName = "test",
            lastName = "Doe",
            mobileNumber = "0900000000",
            emailAddress = "worker@mail.example"
        ),
        Worker(
            firstName = "Hellen",
            middleName = "test",
            lastName = "Doe",
            mobileNumber = "0900000000",
            emailAddress = "worker@mail.example"
        )
    )
    val toolEquipments = listOf(
        ToolEquipment(
            name = "Hammer",
            quantity = "2",
            id = 1,
        )
    )

    val supplyMaterials = listOf(
        SupplyMaterial(
            name = "Lorem",
            measurement = "Lorem",
            quantity = "Lorem",
            id = 1
        ),
        SupplyMaterial(
            name = "Lorem",
            measurement = "Lorem",
            quantity = "Lorem",
            id = 1
        )
    )

    // Here hasError is false, so the "Err" message is set but the work title field does not show
    // it as an error.
    val formState = WorkPermitFormUiState(
        workers = workers,
        toolEquipments = toolEquipments,
        supplyMaterials = supplyMaterials,
        workTitle = FieldState(
            value = "",
            hasError = false,
            errorMessage = UiText.DynamicString("Err")
        )
    )
    val store = WorkPermitState(
        workPermitFormState = formState,
        workPermitDetailsState = state
    )
    // Both callbacks do nothing, so the preview is static: edits, back presses and the add buttons
    // have no effect.
    WorkPermitFormScreen(
        state = store,
        onAction = { },
        onNavigationAction = { },
    )
}

/**
 * Marked RequiresApi S, so callers must guard it for API 31 and above. The view model is taken
 * from Hilt by default.
 */
@RequiresApi(Build.VERSION_CODES.S)
@Composable
fun WorkPermitFormScreenRoot(
    model: WorkPermitViewModel = hiltViewModel(),
    onNavigationAction: (WorkPermitNavigationAction) -> Unit
) {
    // showSnackbar is a suspend function, so it is launched in a scope tied to this composable's
    // time in composition.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Yields a State that is read through .value below. Each new emission from workPermitState
    // recomposes the screen with the new form state.
    val state = model.workPermitState.collectAsStateWithLifecycle()
    val snackBarState = remember { SnackbarHostState() }
    // This is the software keyboard controller and it can be null. The calls below use ?. so that
    // no keyboard controller means the hide step is simply skipped.
    val focusManager = LocalSoftwareKeyboardController.current
    // Error hides the keyboard and shows the message, resolved against the current context, in the
    // snackbar. Success hides the keyboard and navigates back, but unlike the two back handlers it
    // sends no reset action.
    ObserveAsEvents(flow = model.workPermitEvent) { event ->
        when (event) {
            is WorkPermitEvent.Error -> {
                focusManager?.hide()
                scope.launch {
                    snackBarState.showSnackbar(event.error.asString(context))
                }
            }

            is WorkPermitEvent.Success -> {
                focusManager?.hide()
                onNavigationAction(WorkPermitNavigationAction.OnBack)
            }
        }
    }
    // model::onAction is a bound reference, so every action from the form goes straight to this
    // view model instance.
    WorkPermitFormScreen(
        state = state.value,
        snackbarHostState = snackBarState,
        onAction = model::onAction,
        onNavigationAction = onNavigationAction
    )
}
