/*
 * Builds the work permit list screen in Compose. A root composable reads state and a paged flow of
 * permits from a Hilt view model and passes them to a stateless screen. A preview drives that same
 * screen with fixed sample data. The screen shows a search field and a paged list inside a service
 * container. User input leaves as WorkPermitAction values for the view model, and navigation
 * leaves as WorkPermitNavigationAction values that the caller handles.
 */
package com.beltetro.features.workpermit.presentation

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
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.container.ShimmerContainer
import com.beltetro.components.textfield.DefaultTextFieldDefaults
import com.beltetro.components.textfield.SearchTextField
import com.beltetro.features.workpermit.domain.enum_.ApprovalStatus
import com.beltetro.features.workpermit.presentation.components.WorkPermitItemList
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import kotlinx.coroutines.flow.flowOf

/**
 * Stateless: everything shown comes from state and list, and every event goes out through onAction
 * or onNavigationAction, so the preview can run it with no-op lambdas.
 */
@Composable
fun WorkPermitListScreen(
    navController: NavController,
    state: WorkPermitState,
    list: LazyPagingItems<WorkPermitDetailsUiState>,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onAction: (WorkPermitAction) -> Unit,
    onNavigationAction: (WorkPermitNavigationAction) -> Unit
) {
    // Shared by the system back handler and the container's back button so both send the same
    // OnBack action instead of acting on the nav stack here.
    fun handleBack() = onNavigationAction(WorkPermitNavigationAction.OnBack)
    // Catches the system back gesture while this screen is composed; without it the press would
    // reach the default handler and skip onNavigationAction.
    BackHandler { handleBack() }
    ServiceContainer(
        title = "Work Permit",
        onBackPress = { handleBack() },
        actions = {
            IconButton(onClick = {
                onNavigationAction(WorkPermitNavigationAction.OnNavigateToWorkPermitForm)
            }) { Icon(Icons.Default.Add, null) }
        },
        snackBarHostState = snackbarHostState,
        navController = navController
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL)
        ) {
            // Controlled field: the text is read from state and each keystroke is only sent as
            // OnChangeSearchValue, so typed text appears only once the view model writes it back
            // into workPermitListState.searchValue.
            SearchTextField(
                value = state.workPermitListState.searchValue,
                onValueChange = { onAction(WorkPermitAction.OnChangeSearchValue(it)) },
                modifier = Modifier.fillMaxWidth(),
                placeholder = "Search work permit...",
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
            // The shimmer is switched by the view model's state.isLoading flag, not by the paging
            // load state of list.
            ShimmerContainer(
                enabled = state.isLoading,
                shimmerContent = { WorkPermitListShimmerContent() }
            ) {
                // An item click hands its id to the caller as OnNavigateToWorkPermitDetails; this
                // screen never navigates by itself.
                WorkPermitItemList(items = list, onClick = { id ->
                    onNavigationAction(WorkPermitNavigationAction.OnNavigateToWorkPermitDetails(id))
                })
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun WorkPermitListScreenPreview() {
    // Seven sample rows covering the three approval statuses; the last three differ only in id.
    val items = listOf(
        WorkPermitDetailsUiState(1, "Property A", "Unit 1", "Building X", "Plumbing work", "Bring extra pipes", "2024-10-28", "2024-11-01", status = ApprovalStatus.APPROVED),
        WorkPermitDetailsUiState(2, "Property B", "Unit 3", "Building Y", "Electrical maintenance", "Check all circuits", "2024-10-29", "2024-11-05", status = ApprovalStatus.PENDING),
        WorkPermitDetailsUiState(3, "Property C", "Unit 2", "Building X", "Painting", "Use non-toxic paint", "2024-10-27", "2024-11-02", status = ApprovalStatus.DENIED),
        WorkPermitDetailsUiState(4, "Property A", "Unit 5", "Building Z", "Window replacement", "Handle with care", "2024-10-30", "2024-11-03", status = ApprovalStatus.APPROVED),
        WorkPermitDetailsUiState(5, "Property D", "Unit 1", "Building Y", "Roof repair", "Wear safety harness", "2024-10-26", "2024-11-01", status = ApprovalStatus.PENDING),
        WorkPermitDetailsUiState(6, "Property D", "Unit 1", "Building Y", "Roof repair", "Wear safety harness", "2024-10-26", "2024-11-01", status = ApprovalStatus.PENDING),
        WorkPermitDetailsUiState(7, "Property D", "Unit 1", "Building Y", "Roof repair", "Wear safety harness", "2024-10-26", "2024-11-01", status = ApprovalStatus.PENDING)
    )
    // PagingData.from wraps the fixed list, and flowOf plus collectAsLazyPagingItems turn it into
    // the same LazyPagingItems type the root gets from the view model; state is a default
    // WorkPermitState.
    WorkPermitListScreen(
        navController = rememberNavController(),
        state = WorkPermitState(),
        list = flowOf(PagingData.from(items)).collectAsLazyPagingItems(),
        onAction = {},
        onNavigationAction = {}
    )
}

/**
 * The view model defaults to hiltViewModel(), so the screen receives the instance that Hilt
 * provides for the current owner.
 */
@Composable
fun WorkPermitListScreenRoot(
    navController: NavController,
    model: WorkPermitViewModel = hiltViewModel(),
    onNavigationAction: (WorkPermitNavigationAction) -> Unit
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // updates pause in the background.
    val state by model.workPermitState.collectAsStateWithLifecycle()
    // Remembered here and passed down, so the screen's own default host state is not used.
    val snackbarHostState = remember { SnackbarHostState() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Collects the view model's paged flow into LazyPagingItems, which the screen hands to
    // WorkPermitItemList.
    val list = model.workPermitsState.collectAsLazyPagingItems()
    WorkPermitListScreen(
        navController = navController,
        state = state,
        list = list,
        snackbarHostState = snackbarHostState,
        onAction = model::onAction,
        onNavigationAction = onNavigationAction
    )
}
