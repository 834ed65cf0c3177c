/*
 * Shows the walk-in visitor list for a unit and manages three modal bottom sheets: visitor detail,
 * take action and send instructions. Selected visitors, the chosen visitor, the action text, the
 * status value and each sheet's visibility flag live in remembered holders. The same holder
 * objects go to the sheet content classes, the list content and the event collector, so any of
 * them can open or close a sheet. Events from uiEvent are handled by WalkInVisitorEventCollector,
 * and pending visitors are requested once when the screen first composes.
 */
package com.beltetro.features.visitor_management.presentation.walk_in_visitor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import com.beltetro.components.bottomsheet.BottomSheet
import com.beltetro.components.container.ServiceContainer
import com.beltetro.features.visitor_management.domain.model.PendingVisitorRequest
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenEvent
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * List data comes only from uiState and requests leave only through onAction; the screen itself
 * keeps just selection, chosen-action and sheet-visibility state.
 */
@Composable
fun WalkInVisitorsScreen(
    navController: NavController,
    uiState: VisitorRegistrationState,
    uiEvent: Flow<VisitorRegistrationScreenEvent>,
    onAction: (action: VisitorRegistrationScreenAction) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val snackBarState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    // A snapshot state list, so adding or removing selections recomposes every reader, including
    // the list content and the instructions sheet.
    val selectedWalkInVisitors = remember { mutableStateListOf<Visitor>() }
    val showTakeActionBottomSheet = remember { mutableStateOf(false) }
    val showInstructionsBottomSheet = remember { mutableStateOf(false) }
    val showWalkInVisitorDetailBottomSheet = remember { mutableStateOf(false) }
    val selectedVisitor = remember { mutableStateOf<Visitor?>(null) }
    // action and status start as an empty string and 0; the take-action sheet and the event
    // collector receive them, and the instructions sheet reads them.
    val action = remember { mutableStateOf("") }
    val status = remember { mutableIntStateOf(0) }
    // skipPartiallyExpanded = true makes each sheet open straight to full height, with no
    // half-expanded stop.
    val takeActionSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val instructionsSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val visitorDetailSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // This connection is applied only to the detail sheet, letting its scrolling content cooperate
    // with nested scrolling.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()

    // Keyed on Unit, so the collector is built once while the screen stays composed; the holders
    // it captures are the same objects on every recomposition, so its writes reach the UI.
    LaunchedEffect(Unit) {
        val eventCollector = WalkInVisitorEventCollector(
            selectedWalkInVisitors,
            onAction,
            snackBarState,
            showInstructionsBottomSheet,
            showWalkInVisitorDetailBottomSheet,
            selectedVisitor,
            action,
            status
        )
        // Collection stops whenever the lifecycle falls below STARTED and resumes when it returns;
        // collectLatest cancels a still-suspended handler when a newer event arrives.
        uiEvent.flowWithLifecycle(lifecycleOwner.lifecycle).collectLatest { event ->
            eventCollector(event)
        }
    }

    uiState.run {

        // Keyed on true, so the request with PendingVisitorRequest(0, 10) is sent once per entry
        // into composition, not on each recomposition.
        LaunchedEffect(true) {
            onAction(VisitorRegistrationScreenAction.OnGetPendingVisitors(PendingVisitorRequest(0, 10)))
        }

        // Both the flag and a non-null visitor are required; clearing selectedVisitor removes the
        // sheet even if the flag is still true, and the inner let repeats the null check because
        // the lambda reads the value later.
        if (showWalkInVisitorDetailBottomSheet.value && selectedVisitor.value != null) {
            BottomSheet(
                onDismissRequest = { showWalkInVisitorDetailBottomSheet.value = false },
                sheetState = visitorDetailSheetState,
                shape = RoundedCornerShape(12),
                containerColor = Color.White,
                modifier = Modifier.nestedScroll(nestedScrollConnection),
                sheetContent = {
                    selectedVisitor.value?.let { visitor ->
                        VisitorDetailSheetContent(
                            visitor,
                            scope,
                            visitorDetailSheetState,
                            showWalkInVisitorDetailBottomSheet,
                            selectedVisitor,
                            showTakeActionBottomSheet
                        ).Content()
                    }
                })
        }

        // Each sheet depends only on its own flag, so more than one sheet can be composed at once
        // if several flags are true together.
        if (showTakeActionBottomSheet.value) {
            BottomSheet(
                onDismissRequest = { showTakeActionBottomSheet.value = false },
                sheetState = takeActionSheetState,
                shape = RoundedCornerShape(12),
                containerColor = Color.White, sheetContent = {
                    TakeActionSheetContent(
                        scope,
                        takeActionSheetState,
                        showTakeActionBottomSheet,
                        action,
                        status,
                        showInstructionsBottomSheet
                    ).Content()
                }
            )
        }

        // This sheet gets uiState, onAction and the selection list.
        if (showInstructionsBottomSheet.value) {
            BottomSheet(
                onDismissRequest = { showInstructionsBottomSheet.value = false },
                sheetState = instructionsSheetState,
                shape = RoundedCornerShape(12),
                containerColor = Color.White, sheetContent = {
                    SendInstructionsSheetContent(
                        uiState,
                        onAction,
                        scope,
                        instructionsSheetState,
                        showInstructionsBottomSheet,
                        action,
                        status,
                        selectedWalkInVisitors
                    )()
                }
            )
        }



        // A null userDetails or property yields empty text here, and an empty subtitle while
        // userDetails is null.
        val title = userDetails?.property?.toString() ?: ""
        // With unit "12" and building "B" the subtitle becomes "12 - B".
        val subtitle = userDetails?.let { "${it.unit} - ${it.building}" } ?: ""
        ServiceContainer(
            title = title,
            subtitle = subtitle,
            onBackPress = {
                navController.navigateUp()
            },
            snackBarHostState = snackBarState,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // The content receives the selection list plus the detail and take-action flags
                // and the chosen-visitor holder, and is invoked as a function object.
                WalkInVisitorsScreenContent(
                    uiState,
                    selectedWalkInVisitors,
                    selectedVisitor,
                    showWalkInVisitorDetailBottomSheet,
                    showTakeActionBottomSheet
                )()
            }
        }
    }
}
