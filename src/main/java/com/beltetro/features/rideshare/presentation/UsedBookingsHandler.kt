/*
 * Turns the used-bookings request result into UI state. Loading sets isLoading, success stores the
 * decrypted history, and an error clears isLoading and reports the message.
 */
package com.beltetro.features.rideshare.presentation

import com.beltetro.core.resource.NetworkResource
import com.beltetro.features.rideshare.domain.model.Booking
import com.beltetro.features.rideshare.domain.model.BookingItem
import kotlinx.coroutines.flow.update

// Decrypts the driver details of each past booking before storing them in the state.
internal fun RideShareViewModel.handleUsedBookingsResource(resource: NetworkResource<BookingItem>) {
    when (resource) {
        is NetworkResource.Loading -> {
            _uiState.update { it.copy(isLoading = true) }
        }

        is NetworkResource.SuccessWithResult -> {
            // Null data or a null history gives an empty list, so usedBookings is never null after
            // success. First and last names are always decrypted, while a null contact number
            // stays null and skips decrypt.
            _uiState.update {
                it.copy(
                    isLoading = false,
                    usedBookings = resource.data?.history?.map { booking ->
                        booking.copy(
                            driver = booking.driver.copy(
                                driverFirstName = encryptionHelper.decrypt(booking.driver.driverFirstName),
                                driverLastName = encryptionHelper.decrypt(booking.driver.driverLastName),
                                driverContactNumber = booking.driver.driverContactNumber?.let {
                                    encryptionHelper.decrypt(
                                        it
                                    )
                                }
                            )
                        )
                    } ?: emptyList(),
                    )
            }
        }

        is NetworkResource.Error -> {
            // Only isLoading is reset, so usedBookings from an earlier success stay in the state.
            _uiState.update {
                it.copy(
                    isLoading = false,
                )
            }
            // trySend does not suspend, so this non-suspending handler can send the event
            // directly.
            _uiEvent.trySend(RideShareEvent.ShowErrorMessage(resource.message))
        }
    }
}
