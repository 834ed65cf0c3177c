/*
 * Gives a no-argument callback that sends a booking list request with a status of 0 to the
 * supplied action handler.
 */
package com.beltetro.features.rideshare.presentation.book_a_shuttle

import com.beltetro.features.rideshare.presentation.RideShareAction

internal class GetBookingListAction(
    private val onAction: (RideShareAction) -> Unit,
    ): () -> Unit {
    override fun invoke(
    ) {
        onAction(
            RideShareAction.OnGetBookingList(
                status = 0,
            )
        )
    }
}
