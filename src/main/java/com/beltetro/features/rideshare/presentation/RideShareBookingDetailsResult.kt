package com.beltetro.features.rideshare.presentation

import com.google.android.gms.maps.model.LatLng
import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.rideshare.domain.model.BookingWithTripStop

import kotlinx.coroutines.flow.update

/**
 * Updates the state with the fetched booking details and, while the first trip stop has status 0,
 * requests directions from that stop to the pickup point.
 *
 * @param resource The [BookingWithTripStop] result returned from a back end call.
 */
internal suspend fun RideShareViewModel.handleBookingDetailsResult(
    resource: NetworkResource<BookingWithTripStop>,
) {
    when (resource) {
        is NetworkResource.Loading -> {
            // Only clears the old details; isLoading is not changed while the request is pending.
            _uiState.update { it.copy(
                selectedBookingWithTripStop = null,
            ) }
        }
        is NetworkResource.SuccessWithResult -> {
            // A null payload leaves the state unchanged.
            resource.data?.let { booking ->
                _uiState.update { it.copy(
                    isLoading = booking.tripStop.first().tripStopStatus == 0,
                    selectedBookingWithTripStop = booking,
                ) }

                if (booking.tripStop.first().tripStopStatus == 0)
                    // The route runs from the first trip stop to the booking's pickup point.
                    getDirections(
                        originLatLng = LatLng(
                            booking.tripStop.first().latitude,
                            booking.tripStop.first().longitude
                        ),
                        destinationLatLng = LatLng(
                            booking.pickup.latitude,
                            booking.pickup.longitude
                        ),
                        waypoints = ""
                    )
            }
        }
        is NetworkResource.Error -> {
            _uiState.update { it.copy(
                isLoading = false,
            ) }

            _uiEvent.trySend(RideShareEvent.ShowErrorMessage(resource.message))
        }
    }
}
