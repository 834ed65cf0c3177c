/*
 * Shows one work permit as a read-only form and connects it to a view model. The root composable
 * asks the view model for the permit's details once, collects its state with lifecycle awareness,
 * and turns error events into snackbar messages. It then hands that state to the stateless screen,
 * which shows a shimmer while loading and lays out disabled fields and item lists in a scrolling
 * column. Both the system back gesture and the top-bar back button emit the same navigation
 * action.
 */
package com.beltetro.features.workpermit.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.beltetro.R
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.container.ShimmerContainer
import com.beltetro.components.textfield.AccentMultiItemField
import com.beltetro.components.textfield.DatePickerField
import com.beltetro.components.textfield.DropdownField
import com.beltetro.components.textfield.PlainTextField
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.features.workpermit.domain.enum_.ApprovalStatus
import com.beltetro.features.workpermit.presentation.components.NotesCardField
import com.beltetro.features.workpermit.presentation.components.SupplyMaterialList
import com.beltetro.features.workpermit.presentation.components.ToolEquipmentList
import com.beltetro.features.workpermit.presentation.components.WorkerList
import com.beltetro.ui.theme.SpacerSize
import kotlinx.coroutines.launch

/**
 * Stateless screen that renders whatever WorkPermitState it receives. The default
 * SnackbarHostState is used only when a caller passes none; the root passes its own so error
 * messages appear in this container.
 */
@Composable
fun WorkPermitDetailsScreen(
    state: WorkPermitState,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onAction: (WorkPermitAction) -> Unit,
    onNavigationAction: (WorkPermitNavigationAction) -> Unit,
) {
    // A single local handler serves both back paths, so they always send OnBack and never diverge.
    fun handleBack() {
        onNavigationAction(WorkPermitNavigationAction.OnBack)
    }

    // Intercepts the system back press while this screen is composed and routes it to OnBack
    // instead of the default back handling.
    BackHandler(onBack = ::handleBack)
    val title = stringResource(id = R.string.work_permit_details_title)
    ServiceContainer(
        title = title,
        snackBarHostState = snackbarHostState,
        onBackPress = ::handleBack
    ) {
        // While state.isLoading is true, the form's content is shown in its shimmer loading state.
        ShimmerContainer(enabled = state.isLoading, {}) {
            // Scrolling is needed because the column holds many fields and three lists of any
            // length, which can exceed the screen height.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL)
            ) {
                // Only denied permits carry reviewer notes worth showing
                if (state.workPermitDetailsState.status == ApprovalStatus.DENIED) {
                    // A denied permit with null notes still shows the card, with an empty string
                    // as its text.
                    NotesCardField(notes = state.workPermitDetailsState.notes ?: "")
                }
                // Every field below is display-only. enabled is false and the change callbacks
                // do nothing, so no edit reaches onAction.
                PlainTextField(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.work_permit_description_label),
                    value = state.workPermitDetailsState.description,
                    onValueChange = {},
                    enabled = false
                )

                // No options are supplied. With the field disabled, its value is shown as given.
                DropdownField(
                    modifier = Modifier.fillMaxWidth(),
                    options = listOf(),
                    label = stringResource(R.string.work_permit_building_label),
                    value = state.workPermitDetailsState.building,
                    onValueChange = {},
                    enabled = false
                )

                DropdownField(
                    modifier = Modifier.fillMaxWidth(),
                    options = listOf(),
                    label = stringResource(R.string.work_permit_unit_label),
                    value = state.workPermitDetailsState.unit,
                    onValueChange = {},
                    enabled = false
                )

                // The start and end dates are passed straight from validDateFrom and validDateTo,
                // with no formatting or check of their order here.
                DatePickerField(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.work_permit_start_date_label),
                    value = state.workPermitDetailsState.validDateFrom,
                    onValueChange = {},
                    enabled = false
                )

                DatePickerField(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.work_permit_end_date_label),
                    value = state.workPermitDetailsState.validDateTo,
                    onValueChange = {},
                    enabled = false
                )
                // With showButton false and onRemove empty, the worker list can only be viewed,
                // never added to or shortened.
                AccentMultiItemField(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.work_permit_workers_label),
                    onClick = {},
                    content = {
                        WorkerList(
                            false,
                            items = state.workPermitDetailsState.workers,
                            onRemove = {}
                        )
                    },
                    showButton = false
                )

                AccentMultiItemField(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.work_permit_tools_and_equipments_label),
                    onClick = {},
                    content = {
                        ToolEquipmentList(
                            false,
                            items = state.workPermitDetailsState.toolEquipments,
                            onRemove = {}
                        )
                    },
                    showButton = false
                )

                AccentMultiItemField(
                    modifier = Modifier.fillMaxWidth(),
                    label = stringResource(R.string.work_permit_supplies_and_materials_label),
                    onClick = {},
                    content = {
                        SupplyMaterialList(
                            false,
                            items = state.workPermitDetailsState.supplyMaterials,
                            onRemove = {}
                        )
                    },
                    showButton = false
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun WorkPermitDetailsScreenPreview() {

}

/**
 * Entry point used by navigation. It obtains the Hilt view model, fetches the permit matching
 * workPermitId, and forwards navigation actions to the caller. If no ID is given, it requests ID
 * 0.
 */
@Composable
fun WorkPermitDetailsScreenRoot(
    workPermitId: Int = 0,
    viewModel: WorkPermitViewModel = hiltViewModel(),
    onNavigationAction: (WorkPermitNavigationAction) -> Unit
) {
    // Needed because showSnackbar is a suspend function that waits until the snackbar is
    // dismissed. Launching it separately keeps the event handler from blocking on it.
    val scope = rememberCoroutineScope()
    // Captured here so that event.error.asString(context) can resolve the error into display text.
    val context = LocalContext.current
    // Collection pauses when the lifecycle drops below STARTED, so the view model's state is not
    // collected while the screen is in the background.
    val state by viewModel.workPermitState.collectAsStateWithLifecycle()
    // Remembered so that the same host survives recomposition and any snackbar already showing is
    // not lost.
    val snackBarState = remember { SnackbarHostState() }

    // Keyed on Unit, so the request is sent once when this composable enters composition. It does
    // not run again if workPermitId changes while the composable stays in composition.
    LaunchedEffect(Unit) {
        viewModel.onAction(WorkPermitAction.OnRequestWorPermitDetails(workPermitId))
    }

    // Only Error events are acted on. Any other WorkPermitEvent reaching this screen is ignored.
    ObserveAsEvents(flow = viewModel.workPermitEvent) { event ->
        if (event is WorkPermitEvent.Error) {
            scope.launch {
                snackBarState.showSnackbar(event.error.asString(context))
            }
        }
    }

    // Actions are forwarded to the view model as they are, and navigation actions go to the
    // caller.
    WorkPermitDetailsScreen(
        state = state,
        snackbarHostState = snackBarState,
        onAction = viewModel::onAction,
        onNavigationAction = onNavigationAction
    )
}
