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
 * Screen data comes in through uiState and goes out as actions through onAction; only sheet
 * visibility and selection live here, so they reset when the screen leaves composition.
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

    // A snapshot list, so adding or removing visitors triggers recomposition without replacing the
    // list.
    val selectedWalkInVisitors = remember { mutableStateListOf<Visitor>() }
    var showTakeActionBottomSheet by remember { mutableStateOf(false) }
    var showInstructionsBottomSheet by remember { mutableStateOf(false) }
    var showWalkInVisitorDetailBottomSheet by remember { mutableStateOf(false) }
    val selectedVisitor = remember { mutableStateOf<Visitor?>(null) }
    val action = remember { mutableStateOf("") }
    val status = remember { mutableIntStateOf(0) }
    // Each sheet keeps its own state and opens straight to full height, with no half-expanded
    // stop.
    val takeActionSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val instructionsSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val visitorDetailSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // Only the detail sheet uses this, so its scrolling content cooperates with a View-based
    // scrolling parent.
    val nestedScrollConnection = rememberNestedScrollInteropConnection()

    // Collects only while the lifecycle is at least STARTED and restarts on return; collectLatest
    // cancels handling of an earlier event when a newer one arrives.
    LaunchedEffect(Unit) {
        uiEvent.flowWithLifecycle(lifecycleOwner.lifecycle).collectLatest { event ->

        }
    }

    uiState.run {

        // The constant key runs this once when the screen enters composition, not on every
        // recomposition.
        LaunchedEffect(true) {
            onAction(VisitorRegistrationScreenAction.OnGetPendingVisitors(PendingVisitorRequest(0, 10)))
        }

        // The null check keeps the sheet from opening without a visitor; the let inside re-checks
        // because the value can change while the sheet is shown.
        if (showWalkInVisitorDetailBottomSheet && selectedVisitor.value != null) {
            BottomSheet(
                onDismiss = { showWalkInVisitorDetailBottomSheet = false },
                sheetState = visitorDetailSheetState,
                shape = RoundedCornerShape(12),
                containerColor = Color.White,
                modifier = Modifier.nestedScroll(nestedScrollConnection),
                content = {
                    selectedVisitor.value?.let { visitor ->
                        WalkInVisitorDetailSheet()
                    }
                })
        }

        if (showTakeActionBottomSheet) {
            BottomSheet(
                onDismiss = { showTakeActionBottomSheet = false },
                sheetState = takeActionSheetState,
                shape = RoundedCornerShape(12),
                containerColor = Color.White, content = {
                    WalkInVisitorTakeActionSheet()
                }
            )
        }

        if (showInstructionsBottomSheet) {
            BottomSheet(
                onDismiss = { showInstructionsBottomSheet = false },
                sheetState = instructionsSheetState,
                shape = RoundedCornerShape(12),
                containerColor = Color.White, content = {
                    WalkInVisitorInstructionsSheet()
                }
            )
        }



        // A null userDetails or property yields the text "null" here, and "null - null" in the
        // subtitle.
        val title = userDetails?.property.toString()
        val subtitle = "${userDetails?.unit} - ${userDetails?.building}"
        ServiceContainer(
            title = title,
            subtitle = subtitle,
            onBack = {
                navController.navigateUp()
            },
            snackBarState = snackBarState,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {

            }
        }
    }
}
