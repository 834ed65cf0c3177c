/*
 * Restarts distance tracking toward the selected booking's pickup whenever a new shuttle position
 * arrives.
 */
package com.beltetro.features.rideshare.presentation

import com.google.android.gms.maps.model.LatLng
import com.beltetro.features.rideshare.domain.model.ShuttleLocation

// ── Location Updates ──────────────────────────────────────────────────────────

// USES: shuttleLocatorJob  (reads, writes)
// USES: uiState            (reads)
internal fun RideShareViewModel.updateShuttleLocation(location: ShuttleLocation) {
    // Cancelling first leaves only the newest job running.
    this.shuttleLocatorJob?.cancel()
    // A missing booking or pickup makes that coordinate 0.0.
    this.shuttleLocatorJob = getDistance(
        location,
        LatLng(
            uiState.value.selectedBookingWithTripStop?.pickup?.latitude ?: 0.0,
            uiState.value.selectedBookingWithTripStop?.pickup?.longitude ?: 0.0
        )
    )
}
