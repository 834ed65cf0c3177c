package com.beltetro.shared.enums

import androidx.compose.ui.graphics.Color
import com.beltetro.ui.theme.AppColors

/**
 * Ride share booking status as the API sends it (Booking.status). 0 is an active booking that can
 * still be cancelled, 1 a completed trip that can be rated; 2 is taken as cancelled.
 */
enum class BookingStatus(val value: Int, val label: String, val color: Color) {
    BOOKED(0, "Booked", AppColors.ElectricBlue),
    COMPLETED(1, "Completed", AppColors.LimeGreen),
    CANCELLED(2, "Cancelled", AppColors.DarkRed);

    companion object {
        private fun fromValue(status: Int): BookingStatus? = entries.firstOrNull { it.value == status }

        /** The status label; an unknown status shows as its number. */
        fun getStatusLabel(status: Int): String = fromValue(status)?.label ?: status.toString()

        /** The status colour; an unknown status is ash gray. */
        fun getStatusColor(status: Int): Color = fromValue(status)?.color ?: AppColors.AshGray
    }
}
