/*
 * Maps each page index of the booking pager to its step screen (locations, schedule, passengers or
 * summary) and wires up their callbacks. The first three pages move forward by writing page + 1
 * into selectedTabIndex. The summary page jumps back by writing a fixed index. Pick-up and
 * drop-off lists open through the NavController. A chosen schedule goes out to onAction as a
 * RideShareAction. Confirming only sets showConfirmationDialog to true, and no booking action is
 * sent from this class.
 */
package com.beltetro.features.rideshare.presentation.booking

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.beltetro.features.rideshare.domain.model.Schedule
import com.beltetro.features.rideshare.presentation.RideShareAction
import com.beltetro.features.rideshare.presentation.RideShareState
import com.beltetro.shared.routes.RideShareDropOffListScreenRoute
import com.beltetro.shared.routes.RideSharePickUpListScreenRoute

internal class RideShareBookingPagerContent(
    private val uiState: RideShareState,
    private val selectedTabIndex: MutableIntState,
    private val onAction: (RideShareAction) -> Unit,
    private val navController: NavController,
    private val showConfirmationDialog: MutableState<Boolean>
) {
    @Composable
    fun PagerScope.Content(page: Int) {
        // Pages outside 0..3 match no branch and render nothing.
        when(page) {
            // On page 0, page + 1 moves to index 1, the schedule step.
            0 -> LocationsPagerItem(
                uiState = uiState,
                onPickupPointClick = { openPickUpList(navController) },
                onDropOffPointClick = { openDropOffList(navController) },
                onGoToNextPage = { goToNextTabFromLocations(page, selectedTabIndex) }
            )

            1 -> SchedulePagerItem(
                uiState = uiState,
                onAction = onAction,
                onScheduleClick = { onScheduleSelected(onAction, it) },
                onGoToNextPage = { goToNextTabFromSchedule(page, selectedTabIndex) }
            )

            2 -> PassengersPagerItem(
                uiState = uiState,
                onAction = onAction,
                onGoToNextPage = { goToNextTabFromPassengers(page, selectedTabIndex) }
            )

            // The summary page edits earlier steps by setting the tab index directly: 1 reopens
            // the schedule step and 2 the passenger step. Its location rows navigate to the same
            // list routes that page 0 uses.
            3 -> ConfirmBookingPagerItem(
                uiState = uiState,
                onPickupPointClick = { navController.navigate(RideSharePickUpListScreenRoute) },
                onDropOffPointClick = { navController.navigate(RideShareDropOffListScreenRoute) },
                onScheduleClick = { selectedTabIndex.intValue = 1 },
                onPassengersClick = { selectedTabIndex.intValue = 2 },
                onConfirmClick = { showConfirmationDialog.value = true }
            )
        }
    }

    /**
     * Wraps the tapped schedule in OnSetSelectedSchedule and reports it through onAction. This
     * does not advance the tab.
     */
    private fun onScheduleSelected(onAction: (RideShareAction) -> Unit, schedule: Schedule) {
        onAction(RideShareAction.OnSetSelectedSchedule(schedule))
    }

    /**
     * The three goToNextTab helpers share one body: the tab index becomes page + 1, so page 1
     * gives 2. They are called only from pages 0 to 2, so the largest value written is 3, the
     * summary page.
     */
    private fun goToNextTabFromSchedule(page: Int, selectedTabIndex: MutableIntState) {
        selectedTabIndex.intValue = page + 1
    }

    private fun goToNextTabFromLocations(page: Int, selectedTabIndex: MutableIntState) {
        selectedTabIndex.intValue = page + 1
    }

    private fun goToNextTabFromPassengers(page: Int, selectedTabIndex: MutableIntState) {
        selectedTabIndex.intValue = page + 1
    }

    /**
     * Navigation pushes a route onto the back stack and leaves the tab index unchanged, so
     * returning lands on the same pager step.
     */
    private fun openPickUpList(navController: NavController) {
        navController.navigate(RideSharePickUpListScreenRoute)
    }

    private fun openDropOffList(navController: NavController) {
        navController.navigate(RideShareDropOffListScreenRoute)
    }
}
