/*
 * Shows the visitors and vehicles picked during visitor registration on two swipeable tabs. From
 * here the user can edit or remove entries, add vehicles, or go on to scheduling. The lists come
 * from the caller's uiState, while remembered local flags decide which sheet or dialog is open and
 * which visitor or vehicle it acts on. Edits and removals go upward through onAction. One modal
 * sheet state is shared by the vehicle and visitor sheets, and the remove dialog reads the pager's
 * current page to tell whether a visitor or a vehicle is meant.
 */
package com.beltetro.features.visitor_management.presentation.added_visitors_and_vehicles

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.beltetro.components.bottomsheet.AddVehicleBottomSheet
import com.beltetro.components.bottomsheet.BottomSheet
import com.beltetro.components.bottomsheet.EditVisitorBottomSheet
import com.beltetro.components.button.HorizontalFilledButton
import com.beltetro.components.button.HorizontalOutlinedButton
import com.beltetro.components.button.defaultButtonColors
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.dialog.ConfirmationDialog
import com.beltetro.components.spacer.VerticalSpacer
import com.beltetro.features.visitor_management.data.mapper.mapToVehicleRequestModel
import com.beltetro.features.visitor_management.domain.model.Vehicle
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction.OnDeleteLocalVehicle
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction.OnEditVisitor
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction.OnRemoveToSelectedVisitor
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenAction.OnResetLocalVehicles
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationScreenEvent
import com.beltetro.features.visitor_management.presentation.VisitorRegistrationState
import com.beltetro.features.visitor_management.presentation.vehicle_list.VehicleListPagerItem
import com.beltetro.features.visitor_management.presentation.visitor_list.VisitorListPagerItem
import com.beltetro.shared.routes.ScheduleVisitScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.CornerRadiusSize
import com.beltetro.ui.theme.avenirFontFamily
import com.beltetro.ui.theme.getCornerRadius
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Stateless toward the caller: every list it shows is read from uiState. The only state kept here
 * is which overlay is open and which item that overlay targets.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddedVisitorsAndVehiclesScreen(
    navController: NavController,
    uiState: VisitorRegistrationState,
    uiEvent: Flow<VisitorRegistrationScreenEvent>,
    onAction: (VisitorRegistrationScreenAction) -> Unit
) {
    // Handed to ServiceContainer as its snackbar host; nothing in this screen posts to it.
    val snackBarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Order matters: index 0 must stay Visitors and index 1 Vehicles, because the pager's
    // when-branches, the button texts and the dialog all test currentPage against 0.
    val tabItems = listOf("Visitors", "Vehicles")
    // Page count is read from the tab list, so here it is 2 and the pager can only reach pages 0
    // and 1.
    val pagerState = rememberPagerState(pageCount = { tabItems.size })
    var showAddVehicleBottomSheet by remember { mutableStateOf(false) }
    // Null when the vehicle sheet is opened from the add button, or the tapped vehicle when it is
    // opened from a row's edit action. The remove dialog also reads it on page 1.
    var selectedVehicle by remember { mutableStateOf<Vehicle?>(null) }
    // Set by a row's edit or delete action on page 0. The edit sheet is drawn only while this is
    // non-null.
    var selectedVisitor by remember { mutableStateOf<Visitor?>(null) }
    var showConfirmationDialog by remember { mutableStateOf(false) }
    var showEditVisitorBottomSheet by remember { mutableStateOf(false) }

    // Runs on first composition and again whenever the selected visitors list changes. An empty
    // list leaves nothing to show, so the screen pops. For example, removing the last visitor
    // through the dialog lands here and navigates back. A non-empty change closes the edit sheet,
    // so a saved edit that updates the list also dismisses it.
    LaunchedEffect(uiState.selectedVisitors) {
        if (uiState.selectedVisitors.isEmpty()) {
            navController.popBackStack()
        } else {
            showEditVisitorBottomSheet = false
        }
    }

    // Skipping the partial state makes the sheet open straight to full height. The same state
    // object serves both sheets, which in these flows are never open together.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val nestedScrollInterop = rememberNestedScrollInteropConnection()

    // hide() runs the slide-out animation first, and the flags are cleared only in
    // invokeOnCompletion. That keeps the sheet composed until the animation ends; clearing them
    // first would pull it out of composition mid-slide.
    val closeSheetAnimated: () -> Unit = {
        scope.launch {
            bottomSheetState.hide()
        }.invokeOnCompletion {
            showAddVehicleBottomSheet = false
            selectedVehicle = null
        }
    }

    // Same ordering as closeSheetAnimated, but for the visitor edit sheet and its selection.
    val closeSheetAnimatedVisitor: () -> Unit = {
        scope.launch {
            bottomSheetState.hide()
        }.invokeOnCompletion {
            showEditVisitorBottomSheet = false
            selectedVisitor = null
        }
    }

    // The sheet exists in composition only while this flag is true. Setting it false without
    // calling hide() removes it at once, with no animation.
    if (showAddVehicleBottomSheet) {
        BottomSheet(
            modifier = Modifier.nestedScroll(
                connection = nestedScrollInterop
            ),
            onDismissRequest = {
                showAddVehicleBottomSheet = false
                selectedVehicle = null
            },
            sheetState = bottomSheetState,
            shape = RoundedCornerShape(12.dp),
            containerColor = Color.White
        ) {
            // Receives two close paths. onCloseClick drops the flags immediately, while
            // onBeforeAction is the animated closeSheetAnimated.
            AddVehicleBottomSheet(
                onCloseClick = {
                    showAddVehicleBottomSheet = false
                    selectedVehicle = null
                },
                vehicle = selectedVehicle,
                isLocal = true,
                uiState = uiState,
                onAction = onAction,
                onBeforeAction = closeSheetAnimated
            )
        }
    }

    // Needs both the flag and a selected visitor. If selectedVisitor is null, nothing is drawn
    // even though the flag is set.
    if (showEditVisitorBottomSheet) {
        selectedVisitor?.let {
            BottomSheet(
                modifier = Modifier.nestedScroll(
                    connection = nestedScrollInterop
                ),
                onDismissRequest = { showEditVisitorBottomSheet = false },
                sheetState = bottomSheetState,
                shape = RoundedCornerShape(12.dp),
                containerColor = Color.White
            ) {
                // Save only sends OnEditVisitor with isFromDetailScreen false. The sheet closes
                // later, when the effect above sees selectedVisitors change.
                EditVisitorBottomSheet(
                    visitor = it,
                    uiState = uiState,
                    onAction = onAction,
                    onCloseClick = closeSheetAnimatedVisitor,
                    onSaveClick = { request ->
                        onAction(OnEditVisitor(isFromDetailScreen = false, request = request))
                    }
                )
            }
        }
    }

    // Clears only the selection that belongs to the visible page. For example, dismissing on page
    // 1 nulls selectedVehicle and leaves selectedVisitor as it was.
    val onDismissClicked: () -> Unit = {
        showConfirmationDialog = false
        if (pagerState.currentPage == 0) {
            selectedVisitor = null
        } else {
            selectedVehicle = null
        }

    }
    // Sends the removal for the current page's selection, then clears it. A null selection sends
    // nothing.
    val onApproveClicked: () -> Unit = {
        showConfirmationDialog = false
        if (pagerState.currentPage == 0) {
           selectedVisitor?.let { onAction(OnRemoveToSelectedVisitor(it)) }
        } else {
            // The domain Vehicle is converted with mapToVehicleRequestModel first, because
            // OnDeleteLocalVehicle is given the request model.
            selectedVehicle?.let { onAction(OnDeleteLocalVehicle(it.mapToVehicleRequestModel())) }
        }

        if (pagerState.currentPage == 0) {
            selectedVisitor = null
        } else {
            selectedVehicle = null
        }
    }

    // Title and message are rebuilt from currentPage on each recomposition. The visitor text joins
    // first, middle (empty when null) and last names with single spaces, so a missing middle name
    // leaves two spaces between first and last.
    if (showConfirmationDialog) {
        ConfirmationDialog(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 24.dp,
                    end = 20.dp
                ),
            title = "Remove ${if (pagerState.currentPage == 0) "Visitor?" else "Vehicle?"}",
            message = "Do you want to remove ${if (pagerState.currentPage == 0) "${selectedVisitor?.firstName} ${selectedVisitor?.middleName.orEmpty()} ${selectedVisitor?.lastName}" else "${selectedVehicle?.brand}, ${selectedVehicle?.plateNumber}"}?",
            onDismissRequest = onDismissClicked,
            onCancelClick = onDismissClicked,
            onYesClick = onApproveClicked
        )
    }

    // System back and the toolbar back arrow share handleBack, so both reset local vehicles before
    // leaving.
    BackHandler {
        handleBack(onAction, navController)
    }

    // The title falls back to empty when userDetails is null; otherwise the subtitle reads as
    // unit, a dash, then building.
    ServiceContainer(
        title = uiState.userDetails?.property.orEmpty(),
        subtitle = uiState.userDetails?.let { "${it.unit} - ${it.building}" }.orEmpty(),
        onBackPress = {
            handleBack(onAction, navController)
        },
        snackBarHostState = snackBarHostState
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The selected tab follows the pager, not the other way round. Tapping a tab scrolls
            // the pager, and the row then picks up the new currentPage.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.fillMaxWidth(),
                containerColor = Color.White,
                indicator = { tabPositions ->
                    if (pagerState.currentPage >= 0 && pagerState.currentPage < tabPositions.size) {
                        // The bounds check above keeps tabPositions from being indexed out of
                        // range while the tab row is still measuring.
                        TabRowDefaults.SecondaryIndicator(
                            modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                            height = 2.dp,
                            color = AppColors.midnightSky
                        )
                    }
                },
                divider = {}
            ) {
                // Each tap launches an animated scroll in the remembered scope, so it runs outside
                // composition.
                tabItems.forEachIndexed { index, title ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            scope.launch {
                                pagerState.animateScrollToPage(index)
                            }
                        },
                        text = {
                            Text(
                                text = title,
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = avenirFontFamily
                                )
                            )
                        },
                        selectedContentColor = AppColors.midnightSky,
                        unselectedContentColor = Color(0xFFB9B9B9)
                    )
                }
            }

            // weight(1f) gives the pager whatever height the tab row and buttons leave, and
            // PageSize.Fill makes each page the full width. The else branch draws nothing for any
            // index past 1.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                pageSize = PageSize.Fill
            ) { index ->
                when (index) {
                    // Edit opens the visitor sheet and delete opens the dialog; both store the
                    // tapped visitor first so the overlay knows its target. Search is turned off
                    // on this screen.
                    0 -> VisitorListPagerItem(
                        navController = navController,
                        uiState = uiState,
                        onAction = onAction,
                        onEditClick = {
                            selectedVisitor = it
                            showEditVisitorBottomSheet = true
                        },
                        onDeleteClick = {
                            selectedVisitor = it
                            showConfirmationDialog = true
                        },
                        isSearchEnabled = false
                    )
                    // Mirrors the visitor page. Edit reuses the add-vehicle sheet with the tapped
                    // vehicle preselected.
                    1 -> VehicleListPagerItem(
                        navController = navController,
                        uiState = uiState,
                        onAction = onAction,
                        onEditClick = {
                            selectedVehicle = it
                            showAddVehicleBottomSheet = true
                        },
                        onDeleteClick = {
                            selectedVehicle = it
                            showConfirmationDialog = true
                        },
                        isSearchEnabled = false
                    )

                    else -> {}
                }
            }

            VerticalSpacer(16.dp)

            // On page 0 the button pops back to the earlier screen to pick another visitor. On
            // page 1 it opens the vehicle sheet with the current selectedVehicle, which is
            // normally null.
            HorizontalOutlinedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                onClick = {
                    if (pagerState.currentPage == 0) {
                        navController.popBackStack()
                    } else {
                        showAddVehicleBottomSheet = true
                    }
                },
                text = if (pagerState.currentPage == 0) "ADD ANOTHER VISITOR" else "ADD VEHICLE",
                colors = defaultButtonColors(
                    containerColor = Color.White,
                    contentColor = AppColors.electricBlue,
                    disabledContentColor = AppColors.cloudKissed,
                ),
                cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM)
            )

            VerticalSpacer(16.dp)

            // Navigates forward without popping, so this screen stays on the back stack under the
            // scheduling screen.
            HorizontalFilledButton(
                modifier = Modifier
                    .padding(bottom = 40.dp)
                    .fillMaxWidth()
                    .height(48.dp),
                onClick = { navController.navigate(ScheduleVisitScreenRoute) },
                text = "PROCEED",
                cornerRadius = getCornerRadius(CornerRadiusSize.MEDIUM),
                containerColor = AppColors.midnightSky,
                contentColor = Color.White
            )
        }
    }
}

/**
 * Shared exit path for both back controls.
 */
private fun handleBack(
    onAction: (VisitorRegistrationScreenAction) -> Unit,
    navController: NavController
) {
    // Sent before the pop so the local vehicle list is reset by the time the previous screen
    // shows.
    onAction(OnResetLocalVehicles)
    navController.popBackStack()
}
