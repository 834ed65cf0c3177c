/*
 * A callback that navigates the given NavController to the booking history screen route each time
 * it is invoked.
 */
package com.beltetro.features.rideshare.presentation.book_a_shuttle

import androidx.navigation.NavController
import com.beltetro.shared.routes.RideShareBookingHistoryScreenRoute

internal class OpenBookingHistoryAction(
    private val navController: NavController,
): () -> Unit {
    override fun invoke() {
        navController.navigate(RideShareBookingHistoryScreenRoute)
    }
}
