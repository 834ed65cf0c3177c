/*
 * Shows the visitor registration screen: a two-tab pager listing visitors and vehicles, a floating
 * button, a pending-visitor badge, a vehicle add/edit sheet and a vehicle removal dialog. Data
 * comes in through uiState and goes out only as onAction calls, while one-shot events arrive on
 * uiEvent. Three remembered flags tie the parts together: showAddVehicleBottomSheet,
 * showConfirmationDialog and selectedVehicle. The pager callbacks set them, the dialog and sheet
 * read them, and every close path clears selectedVehicle, so the next open starts from null.
 */
package com.beltetro.features.visitor_management.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.navigation.NavController
import com.beltetro.R
import com.beltetro.components.bottomsheet.AddVehicleBottomSheet
import com.beltetro.components.bottomsheet.BottomSheet
import com.beltetro.components.container.ServiceContainer
import com.beltetro.components.dialog.ConfirmationDialog
import com.beltetro.features.visitor_management.domain.model.PendingVisitorRequest
import com.beltetro.features.visitor_management.domain.model.Vehicle
import com.beltetro.features.visitor_management.presentation.vehicle_list.VehicleListPagerItem
import com.beltetro.features.visitor_management.presentation.visitor_list.VisitorListPagerItem
import com.beltetro.shared.routes.AddVisitorFormScreenRoute
import com.beltetro.shared.routes.HomeDashboardScreenRoute
import com.beltetro.shared.routes.ServicesMenuScreenRoute
import com.beltetro.shared.routes.VisitorSelectionScreenRoute
import com.beltetro.shared.routes.WalkInVisitorsScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.avenirFontFamily
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun VisitorRegistrationMainScreen(
    navController: NavController,
    uiState: VisitorRegistrationState,
    uiEvent: Flow<VisitorRegistrationScreenEvent>,
    onAction: (VisitorRegistrationScreenAction) -> Unit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current
    // Remembered so snackbars shown from the event collector and hosted by ServiceContainer share
    // one host across recompositions.
    val snackBarState = remember { SnackbarHostState() }
    val showAddVehicleBottomSheet = remember { mutableStateOf(false) }
    // Shared by the removal dialog and the add/edit sheet; null means no vehicle is being edited
    // or removed.
    val selectedVehicle = remember { mutableStateOf<Vehicle?>(null) }

    val showConfirmationDialog = remember { mutableStateOf(false) }

    // Skipping the partial state means the sheet opens straight to full height and hide() animates
    // it fully away.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // The Unit key starts this collector once per entry into composition. flowWithLifecycle
    // collects only while the lifecycle is at least STARTED and restarts when it returns.
    // collectLatest cancels work still running for an older event when a newer one arrives, such
    // as a snackbar still on screen.
    LaunchedEffect(Unit) {
        uiEvent.flowWithLifecycle(lifecycleOwner.lifecycle).collectLatest { event ->
            when (event) {
                is VisitorRegistrationScreenEvent.ShowErrorSnackBar -> {
                    snackBarState.showSnackbar(event.message.toString())
                }
                is VisitorRegistrationScreenEvent.Success -> {
                    // The hide runs in the remembered scope rather than the collector, so a
                    // following event cannot cancel it. The flags reset only after the animation
                    // ends, or if it is cancelled, so the sheet is not dropped from composition
                    // mid-animation.
                    coroutineScope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                        showAddVehicleBottomSheet.value = false
                        selectedVehicle.value = null
                    }
                }
            }
        }
    }

    // The vehicle is stored before the dialog flag is raised, because the dialog title reads
    // selectedVehicle when it composes.
    fun selectVehicleAndConfirmRemoval(vehicle: Vehicle) {
        selectedVehicle.value = vehicle
        showConfirmationDialog.value = true
    }

    // Lowers the dialog and drops the selection without dispatching anything.
    fun cancelVehicleRemoval() {
        showConfirmationDialog.value = false
        selectedVehicle.value = null
    }

    // The delete action carries only the vehicle id. If nothing is selected, no action is sent,
    // and the selection is cleared in either case.
    fun confirmVehicleRemoval() {
        showConfirmationDialog.value = false
        selectedVehicle.value?.let { vehicle ->
            onAction(
                VisitorRegistrationScreenAction.OnDeleteVehicle(vehicle.id)
            )
        }
        selectedVehicle.value = null
    }

    // The list size sets the pager's page count (2). The order must match the page indices in the
    // HorizontalPager below: 0 for visitors, 1 for vehicles.
    val tabItems = listOf("Visitors", "Vehicles")
    val pagerState = rememberPagerState { tabItems.size }

    // Runs once per entry into composition and asks for page 0 of pending visitors with 10 items
    // per page.
    LaunchedEffect(key1 = true) {
        onAction(
            VisitorRegistrationScreenAction.OnGetPendingVisitors(
                PendingVisitorRequest(
                    page = 0,
                    size = 10,
                )
            )
        )
    }

    if (showConfirmationDialog.value) {
        // onDismissRequest and onCancelClick both close the dialog and clear the selection, and
        // only onYesClick dispatches a delete.
        ConfirmationDialog(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 24.dp,
                    end = 20.dp,
                ),
            title = "Do you want to remove ${selectedVehicle.value?.brand}, ${selectedVehicle.value?.plateNumber}?",
            message = "Remove Vehicle?",
            onDismissRequest = ::cancelVehicleRemoval,
            onCancelClick = {
                showConfirmationDialog.value = false
                selectedVehicle.value = null
            },
            onYesClick = ::confirmVehicleRemoval
        )
    }

    // Connects the sheet's scrolling to the nested-scroll system of any View-based parent.
    val connection = rememberNestedScrollInteropConnection()
    // The same sheet serves both FAB opens and vehicle edits. An edit passes its vehicle through
    // selectedVehicle. Closing through onDismiss resets the visibility flag and the selected vehicle.
    if (showAddVehicleBottomSheet.value) {
        BottomSheet(
            modifier = Modifier.nestedScroll(connection),
            onDismissRequest = {
                showAddVehicleBottomSheet.value = false
                selectedVehicle.value = null
            },
            sheetState = bottomSheetState,
            shape = RoundedCornerShape(12.dp),
            containerColor = Color.White,
        ) {
            // onCloseClick follows the same order as the Success event: animate the hide first,
            // then clear the flag and the selection once it completes.
            AddVehicleBottomSheet(
                vehicle = selectedVehicle.value,
                isLocal = false,
                uiState = uiState,
                onAction = onAction,
                onCloseClick = {
                    coroutineScope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                        showAddVehicleBottomSheet.value = false
                        selectedVehicle.value = null
                    }
                },
            )
        }
    }

    // A missing userDetails leaves the title and subtitle blank.
    ServiceContainer(
        title = uiState.userDetails?.property.orEmpty(),
        subtitle = uiState.userDetails?.let { "${it.unit}, ${it.building}" }.orEmpty(),
        onBackPress = {
            navController.navigate(ServicesMenuScreenRoute) { popUpTo<HomeDashboardScreenRoute>() }
        },
        floatingAction = {
            FloatingActionButton(
                onClick = {
                    focusManager.clearFocus()
                    if (pagerState.currentPage == 0) {
                        // Page 0 chooses a destination from the loaded visitors. For example, with
                        // 3 visitors it opens the selection screen, and with 0 it goes straight to
                        // the add form.
                        if (uiState.visitors.isNotEmpty()) { // Check if visitor list is NOT empty
                            navController.navigate(VisitorSelectionScreenRoute)
                        } else {
                            navController.navigate(AddVisitorFormScreenRoute) // If empty go to AddVisitor
                        }
                    } else {
                        // Any page other than 0 opens the sheet without setting selectedVehicle.
                        // Since every close path resets it to null, the sheet opens with no
                        // vehicle, unlike the edit path in the vehicle list.
                        showAddVehicleBottomSheet.value = true
                    }
                },
                shape = CircleShape,
                containerColor = AppColors.midnightSky,
                contentColor = AppColors.white,
            ) {
                Icon(
                    imageVector = Icons.Default.Add,
                    contentDescription = null
                )
            }
        },
        actions = {
            BadgedBox(
                badge = {
                    if (uiState.pendingVisitors.isNotEmpty()) {
                        // Composed only when there is at least one pending visitor, so the badge
                        // disappears at zero. The text is the list size, so 4 pending entries show
                        // "4".
                        Badge(
                            modifier = Modifier.offset(y = -5.dp),
                            containerColor = Color.Red,
                            contentColor = Color.White,
                        ) {

                            Text(
                                text = "${uiState.pendingVisitors.size}",
                                style = TextStyle(
                                    fontSize = 9.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = avenirFontFamily,
                                ),
                            )

                        }
                    }
                }
            ) {
                // The unbounded 20dp ripple draws a circular press effect beyond the 27dp icon
                // bounds, and a tap opens the walk-in visitors screen.
                Icon(
                    painter = painterResource(id = R.drawable.ic_visitor),
                    contentDescription = "Visitor icon",
                    modifier = Modifier
                        .size(27.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false, radius = 20.dp)
                        ) {
                            navController.navigate(
                                WalkInVisitorsScreenRoute
                            )
                        },
                    tint = Color.White
                )
            }
        },
        snackBarHostState = snackBarState,
        navController = navController
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The selected tab follows pagerState.currentPage, so both swiping the pager and
            // tapping a tab move the highlight.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier.fillMaxWidth(),
                containerColor = Color.White,
                indicator = { tabPositions ->
                    if (pagerState.currentPage >= 0 && pagerState.currentPage < tabPositions.size) { // Guard against an out-of-range page index
                        // tabIndicatorOffset positions and sizes the 2dp bar to match the tab at
                        // the current page.
                        TabRowDefaults.SecondaryIndicator(
                            modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                            height = 2.dp,
                            color = AppColors.midnightSky
                        )
                    }
                },
                divider = {}
            ) {
                // Tapping a tab clears focus and then animates the pager to that index. The tab
                // row updates from the pager's new currentPage rather than keeping its own
                // selection.
                tabItems.forEachIndexed { index, title ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            focusManager.clearFocus()
                            coroutineScope.launch { pagerState.animateScrollToPage(index) }
                        },
                        text = {
                            Text(
                                text = title,
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = avenirFontFamily,
                                )
                            )
                        },
                        selectedContentColor = AppColors.midnightSky,
                        unselectedContentColor = Color(0xFFB9B9B9),
                    )
                }
            }

            // weight(1f) gives the pager all of the Column's height left below the tab row.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) { page ->
                when (page) {
                    0 -> {
                        // Search is enabled here, and list actions go straight to onAction without
                        // touching this screen's local flags.
                        VisitorListPagerItem(
                            navController = navController,
                            uiState = uiState,
                            onAction = onAction,
                            isSearchEnabled = true
                        )
                    }

                    1 -> {
                        // Editing sets the vehicle before raising the sheet flag, so the sheet
                        // composes with that vehicle. Deleting goes through the confirmation
                        // dialog instead of dispatching at once.
                        VehicleListPagerItem(
                            navController = navController,
                            uiState = uiState,
                            onAction = onAction,
                            onEditClick = { vehicle ->
                                selectedVehicle.value = vehicle
                                showAddVehicleBottomSheet.value = true
                            },
                            onDeleteClick = { vehicle ->
                                selectVehicleAndConfirmRemoval(vehicle)
                            },
                            isSearchEnabled = true
                        )

                    }
                }
            }
        }
    }
}
