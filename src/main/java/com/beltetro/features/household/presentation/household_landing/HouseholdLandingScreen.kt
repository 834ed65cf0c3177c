/*
 * Renders the household landing screen, choosing between a spinner, an empty screen and the list
 * screen from the paging load state and the current status type. The screen does not change state
 * itself: a keyed effect asks for the status to change from "all" to "ACTIVE" through onListEvent
 * once items exist. A second effect turns BaseUIEvent errors from eventFlow into snackbars on a
 * host shared with ServiceContainer. System back and toolbar back both pop the back stack, and the
 * floating button opens the household form.
 */
package com.beltetro.features.household.presentation.household_landing

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import com.beltetro.components.container.ServiceContainer
import com.beltetro.features.household.presentation.household_landing.empty_screen.HouseHoldLandingEmptyScreen
import com.beltetro.features.household.presentation.household_landing.list_screen.HouseHoldLandingListScreen
import com.beltetro.features.household.presentation.household_landing.list_screen.HouseholdListEvent
import com.beltetro.features.household.presentation.household_landing.list_screen.HouseholdListItem
import com.beltetro.features.household.presentation.household_landing.list_screen.HouseholdListState
import com.beltetro.shared.base.BaseUIEvent
import com.beltetro.shared.routes.HouseHoldFormScreenRoute
import com.beltetro.ui.theme.AppColors
import com.beltetro.ui.theme.SpacerSize
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

@Composable
fun HouseholdLandingScreen(
    navController: NavController,
    listState: HouseholdListState,
    householdPageableState: Flow<PagingData<HouseholdListItem>>,
    onListEvent: (HouseholdListEvent) -> Unit,
    eventFlow: Flow<BaseUIEvent>
) {
    // Collects the paging flow into lazy items whose itemCount and loadState.refresh drive both
    // the status switch and the branch choice below.
    val householdList = householdPageableState.collectAsLazyPagingItems()
    // Remembered so one host survives recomposition; the error collector writes to it and
    // ServiceContainer displays it.
    val snackBarState = remember { SnackbarHostState() }


    // Keyed on listState alone, so this check reruns when a new state arrives, not when the paged
    // item count changes.
    LaunchedEffect(listState) {
        // Example: status "all" with 3 loaded items sends ChangeStatusType("ACTIVE"); with 0 items
        // nothing is sent and the status stays "all".
        if (listState.statusType == "all" && householdList.itemCount > 0) {
            onListEvent(HouseholdListEvent.ChangeStatusType("ACTIVE"))
        }


    }
    LaunchedEffect(key1 = eventFlow) {
        // collectLatest cancels handling of the previous event when a new one arrives, so a
        // snackbar still showing from an earlier error is dismissed by the next one.
        eventFlow.collectLatest { event ->
            when (event) {
                is BaseUIEvent.Error -> {
                    // Errors with a null message show no snackbar.
                    event.message?.let {
                        snackBarState.showSnackbar(it)
                    }
                }

                BaseUIEvent.Success -> {}
            }
        }
    }

    fun handleBack() {
        navController.popBackStack()
    }

    // Sends system back through the same pop as the toolbar's back press.
    BackHandler { handleBack() }

    // Missing user details leave the title and subtitle blank.
    ServiceContainer(
        title = listState.userDetails?.let { "${it.property}" } ?: "",
        subtitle = listState.userDetails?.let { "${it.unit}, ${it.building}" } ?: "",
        onBackPress = { handleBack() },
        floatingAction = {
            FloatingActionButton(
                onClick = {
                    navController.navigate(HouseHoldFormScreenRoute())
                },
                shape = CircleShape,
                containerColor = AppColors.midnightSky,
                contentColor = AppColors.white,
            ) {
                Icon(
                    Icons.Default.Add, contentDescription = "Add"
                )
            }
        },
        snackBarHostState = snackBarState,
        isToolbarEnabled = true,
        navController = navController,
        content = {
            Column(
                verticalArrangement = Arrangement.spacedBy(SpacerSize.SMALL)

            ) {
                // The spinner shows only during a refresh in "all" status; under any other status
                // the list screen stays visible while refreshing.
                if (listState.statusType == "all" && householdList.loadState.refresh is LoadState.Loading) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(color = AppColors.electricBlue)
                    }
                } else {
                    // Example: status "all" with 0 items shows the empty screen, while status
                    // "ACTIVE" with 0 items still goes to the list screen.
                    if (listState.statusType == "all" && householdList.itemCount == 0) {
                        HouseHoldLandingEmptyScreen()
                    } else {
                        HouseHoldLandingListScreen(
                            listState,
                            householdList,
                            onListEvent,
                            navController
                        )
                    }
                }

            }

        }
    )
}
