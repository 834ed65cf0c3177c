/*
 * Turns an active-bookings network result into UI state. Loading sets the spinner. Success waits,
 * then stores the booking history with each driver's names and contact number decrypted. An error
 * clears loading and emits an error-message event.
 */
package com.beltetro.features.rideshare.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.rideshare.domain.model.BookingItem

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun RideShareViewModel.handleActiveBookingsResult(
    resource: NetworkResource<BookingItem>,
) {
    when (resource) {
        is NetworkResource.Loading -> {
            _uiState.update { it.copy(isLoading = true) }
        }
        is NetworkResource.SuccessWithResult -> {
            // A null payload or a null history gives an empty list, so success then stores no
            // active bookings.
            val bookings = resource.data?.history ?: emptyList()

            // Suspends for three seconds before the state update, so isLoading stays true through
            // that wait after a success arrives.
            delay(3000)

            _uiState.update { it.copy(
                isLoading = false,
                activeBookings = bookings.map { booking ->
                    booking.copy(
                        driver = booking.driver.copy(
                            driverFirstName = encryptionHelper.decrypt(booking.driver.driverFirstName),
                            driverLastName = encryptionHelper.decrypt(booking.driver.driverLastName),
                            driverContactNumber = booking.driver.driverContactNumber?.let { contactNumber -> encryptionHelper.decrypt(
                                contactNumber
                            ) }
                        )
                    )
                },
            ) }
        }
        is NetworkResource.Error -> {
            _uiState.update { it.copy(
                isLoading = false,
            ) }

            _uiEvent.trySend(RideShareEvent.ShowErrorMessage(resource.message))
        }
    }
}
