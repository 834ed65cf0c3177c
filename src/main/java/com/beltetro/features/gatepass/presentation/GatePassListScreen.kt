/*
 * Draws the gate pass list screen and connects it to its view model. GatePassListScreenRoot
 * collects the view model's screen state, paged gate passes and one-off events, and passes them to
 * the stateless GatePassListScreen. The user's search edits go back to the model as GatePassAction
 * values. Back, add and item taps go up to the caller as GatePassNavigationAction values. Error
 * events become snackbar messages on a host that the root creates and hands down, so the screen
 * and the root show messages in the same place.
 */
package com.beltetro.features.gatepass.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.container.ShimmerContainer
import com.beltetro.components.textfield.DefaultTextFieldDefaults
import com.beltetro.components.textfield.SearchTextField
import com.beltetro.core.ui.ObserveAsEvents
import com.beltetro.features.gatepass.presentation.components.GatePassDetailsList
import com.beltetro.features.workpermit.domain.enum_.ApprovalStatus
import com.beltetro.features.workpermit.presentation.WorkPermitDetailsUiState
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import kotlinx.coroutines.launch

/**
 * Holds no state of its own and reports every interaction through its two callbacks. The default
 * snackbarHostState is only a fallback for callers that pass no host; the root passes its own host
 * so that its error snackbars appear inside this screen's container.
 */
@Composable
fun GatePassListScreen(
    navController: NavController,
    state: GatePassState,
    list: LazyPagingItems<GatePassDetails>,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onAction: (GatePassAction) -> Unit,
    onNavigationAction: (GatePassNavigationAction) -> Unit,
) {
    // Catches the system back gesture so that it sends the same OnBack action as the toolbar
    // arrow; without this, system back would go straight to the platform and skip the caller's
    // navigation handling.
    BackHandler(enabled = true) {
        onNavigationAction(GatePassNavigationAction.OnBack)
    }

    ServiceContainer(
        title = "Gate Pass",
        snackBarHostState = snackbarHostState,
        onBackPress = {
            onNavigationAction(GatePassNavigationAction.OnBack)
        },
        actions = {
            IconButton(
                onClick = {
                    onNavigationAction(GatePassNavigationAction.OnNavigateToGatePassForm)
                }
            ) {
                // With a null contentDescription, screen readers announce no label for the add
                // button.
                Icon(imageVector = Icons.Default.Add, contentDescription = null)
            }
        },
        navController = navController,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL),
        ) {
            // The field is controlled: its text is read from state.gatePassListState.searchValue,
            // and each keystroke only sends OnChangeSearchValue, so typed text shows up only after
            // the view model writes it back into state. ImeAction.Default keeps the keyboard's
            // usual action key, and no search-submit handler is attached.
            SearchTextField(
                modifier = Modifier.fillMaxWidth(),
                value = state.gatePassListState.searchValue,
                onValueChange = { onAction(GatePassAction.OnChangeSearchValue(it)) },
                placeholder = "Search gate pass...",
                enabled = true,
                colors = DefaultTextFieldDefaults.colors(
                    focusedTextColor = AppColors.cloudKissed,
                    focusedContainerColor = AppColors.lightIceBlue,
                    unfocusedContainerColor = AppColors.lightIceBlue,
                    focusedLeadingIconColor = AppColors.midnightSky,
                    unfocusedPlaceholderColor = AppColors.cloudKissed
                ),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default)
            )

            // The loading flag comes from the screen state rather than from the paging items' own
            // load state.
            ShimmerContainer(
                enabled = state.isLoading,
                shimmerContent = { },
            ) {
                // Tapping an entry sends the value the list passes back inside
                // OnNavigateToGatePassDetails; the caller performs the navigation.
                GatePassDetailsList(
                    items = list,
                    onClick = {
                        onNavigationAction(GatePassNavigationAction.OnNavigateToGatePassDetails(it))
                    },
                )
            }
        }
    }
}



/**
 * Gets its view model from hiltViewModel, scoped to the nearest ViewModelStoreOwner, and turns its
 * flows into Compose state for the stateless screen.
 */
@Composable
fun GatePassListScreenRoot(
    navController: NavController,
    model: GatePassViewModel = hiltViewModel(),
    onNavigationAction: (GatePassNavigationAction) -> Unit
) {
    // showSnackbar is a suspend function, so it must run in a coroutine. This scope is tied to the
    // root's composition, and any snackbar still waiting is cancelled when the root leaves the
    // screen.
    val scope = rememberCoroutineScope()
    // The context is read here so that error text can be resolved with asString(context) when an
    // event arrives.
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, so a screen in the background does
    // no state work.
    val state by model.getGatePassState().collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    // Turns the paging flow into LazyPagingItems, which loads further pages as the list scrolls.
    val list = model.getGatePassPagingState().collectAsLazyPagingItems()
    
    // Only Error events are acted on here; every other event type falls into the empty branch and
    // is dropped.
    ObserveAsEvents(model.getGatePassEvent()) { event ->
        when (event) {
            is GatePassEvent.Error -> {
                scope.launch {
                    snackbarHostState.showSnackbar(
                        event.error.asString(context)
                    )
                }
            }
            else -> {}
        }
    }

    // Passes a method reference to model.onAction, so every GatePassAction from the screen goes
    // straight to the view model.
    GatePassListScreen(
        navController = navController,
        state = state,
        list = list,
        snackbarHostState = snackbarHostState,
        onAction = model::onAction,
        onNavigationAction = onNavigationAction
    )
}


/**
 * Appears in the IDE preview pane under the label given in the annotation; preview functions like
 * this one take no parameters.
 */
@Preview("Gate Pass Screen")
@Composable
fun GatePassListScreenPreview() {
    val list = listOf(
        WorkPermitDetailsUiState(
            id = 1,
            property = "Property A",
            unit = "Unit 1",
            building = "Building X",
            description = "Plumbing work",
            notes = "Bring extra pipes",
            validDateFrom = "2024-10-28",
            validDateTo = "2024-11-01",
            status = ApprovalStatus.APPROVED
        ),
        WorkPermitDetailsUiState(
            id = 2,
            property = "Property B",
            unit = "Unit 3",
            building = "Building Y",
            description = "Electrical maintenance",
            notes = "Check all circuits",
            validDateFrom = "2024-10-29",
            validDateTo = "2024-11-05",
            status = ApprovalStatus.PENDING
        ),
        WorkPermitDetailsUiState(
            id = 3,
            property = "Property C",
            unit = "Unit 2",
            building = "Building X",
            description = "Painting",
            notes = "Use non-toxic paint",
            validDateFrom = "2024-10-27",
            validDateTo = "2024-11-02",
            status = ApprovalStatus.DENIED
        ),
        WorkPermitDetailsUiState(
            id = 4,
            property = "Property A",
            unit = "Unit 5",
            building = "Building Z",
            description = "Window replacement",
            notes = "Handle with care",
            validDateFrom = "2024-10-30",
            validDateTo = "2024-11-03",
            status = ApprovalStatus.APPROVED
        ),
        WorkPermitDetailsUiState(
            id = 5,
            property = "Property D",
            unit = "Unit 1",
            building = "Building Y",
            description = "Roof repair",
            notes = "Wear safety harness",
            validDateFrom = "2024-10-26",
            validDateTo = "2024-11-01",
            status = ApprovalStatus.PENDING
        ),
        WorkPermitDetailsUiState(
            id = 6,
            property = "Property D",
            unit = "Unit 1",
            building = "Building Y",
            description = "Roof repair",
            notes = "Wear safety harness",
            validDateFrom = "2024-10-26",
            validDateTo = "2024-11-01",
            status = ApprovalStatus.PENDING
        ),
        WorkPermitDetailsUiState(
            id = 7,
            property = "Property D",
            unit = "Unit 1",
            building = "Building Y",
            description = "Roof repair",
            notes = "Wear safety harness",
            validDateFrom = "2024-10-26",
            validDateTo = "2024-11-01",
            status = ApprovalStatus.PENDING
        ),
    )
}
