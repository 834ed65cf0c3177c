/*
 * Applies a create-booking result using the isCreatingBooking flag rather than isLoading. Success
 * stores the booking with its driver fields decrypted and sends a success dialog event. Failure
 * sends an error dialog titled Booking Failed.
 */
package com.beltetro.features.rideshare.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.rideshare.domain.model.Booking

import kotlinx.coroutines.flow.update

/**
 * Handles the parsing of the response from the data layer.
 *
 * @param resource The information retrieved from the data layer that we want to handle.
 */
internal suspend fun RideShareViewModel.handleCreateBookingResult(
    resource: NetworkResource<Booking>,
) {
    when (resource) {
        is NetworkResource.Loading -> {
            _uiState.update { it.copy(
                isCreatingBooking = true
            ) }
        }
        is NetworkResource.SuccessWithResult -> {
            (resource.data as Booking).let { booking ->
                _uiState.update {  it.copy(
                    isCreatingBooking = false,
                    createdBooking = booking.copy(
                        driver = booking.driver.copy(
                            driverFirstName = encryptionHelper.decrypt(booking.driver.driverFirstName),
                            driverLastName = encryptionHelper.decrypt(booking.driver.driverLastName),
                            driverContactNumber = if (!booking.driver.driverContactNumber.isNullOrEmpty()) {
                                // A null or empty contact number skips decryption and is stored as
                                // an empty string, unlike the active-bookings handler, which keeps
                                // null.
                                encryptionHelper.decrypt(booking.driver.driverContactNumber)
                            } else ""
                        )
                    )
                ) }
            }

            // The event is sent after the state update, so createdBooking is already set when the
            // dialog is shown.
            _uiEvent.trySend(RideShareEvent.ShowSuccessDialog)
        }
        is NetworkResource.Error -> {
            // Only isCreatingBooking is reset here; isLoading is left as it was.
            _uiState.update { it.copy(
                isCreatingBooking = false
            ) }

            _uiEvent.trySend(RideShareEvent.DisplayErrorDialog(
                message = resource.message.toString(),
                title = "Booking Failed",
            ))
        }
    }
}
