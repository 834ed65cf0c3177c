/*
 * Applies a cancel-booking result to UI state. On success the cancelled booking is dropped from
 * the active list and a success dialog event is sent. Errors reset loading and emit the message.
 */
package com.beltetro.features.rideshare.presentation

import com.beltetro.core.resource.NetworkResource

import kotlinx.coroutines.flow.update

internal suspend fun RideShareViewModel.handleCancelBookingResult(
    resource: NetworkResource<String>,
    bookingId: String,
) {
    when (resource) {
        is NetworkResource.Loading -> {
            _uiState.update { it.copy(isLoading = true) }
        }
        is NetworkResource.SuccessWithResult -> {
            val bookings = uiState.value.activeBookings.toMutableList()
            // single throws unless exactly one active booking has this bookingId, so the id must
            // still be in the current list when success arrives.
            val booking = bookings.single { it.bookingId == bookingId }

            bookings.remove(booking)

            // Clears selectedBookingWithTripStop along with the list, so no details of the removed booking stay
            // in state.
            _uiState.update { it.copy(
                isLoading = false,
                activeBookings = bookings,
                selectedBookingWithTripStop = null,
            ) }

            _uiEvent.trySend(RideShareEvent.ShowSuccessDialog)
        }
        is NetworkResource.Error -> {
            _uiState.update { it.copy(
                isLoading = false,
            ) }

            _uiEvent.trySend(RideShareEvent.ShowErrorMessage(resource.message))
        }
    }
}
