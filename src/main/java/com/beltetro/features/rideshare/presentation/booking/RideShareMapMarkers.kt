/*
 * Places up to two pins on a Compose Google Map, one for the selected pick-up point and one for
 * the selected drop-off point. Each pin is drawn only when its point in the UI state is non-null.
 * The caller's MarkerState has its position overwritten with that point's latitude and longitude
 * each time Content runs, so the pin follows state changes. Pick-up uses the green pin drawable
 * and drop-off the orange one.
 */
package com.beltetro.features.rideshare.presentation.booking

import android.content.Context
import androidx.compose.runtime.Composable
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.MarkerInfoWindow
import com.google.maps.android.compose.MarkerState
import com.beltetro.R
import com.beltetro.features.rideshare.presentation.RideShareState
import com.beltetro.shared.helpers.GoogleMapsHelper

/**
 * Marker states come from the caller, and only their position is set here.
 */
internal class RideShareMapMarkers(
    private val uiState: RideShareState,
    private val selectedPickupPointMarkerState: MarkerState,
    private val context: Context,
    private val selectedDropOffPointMarkerState: MarkerState
) {
    @Composable
    fun Content() {
        // A null point draws no marker, but the marker state keeps its last position.
        uiState.selectedPickUpPoint?.let { pickUpPoint ->
            selectedPickupPointMarkerState.position = LatLng(
                pickUpPoint.latitude,
                pickUpPoint.longitude
            )
            // Tapping the pin shows the "Your pick-up point" window.
            MarkerInfoWindow(
                state = selectedPickupPointMarkerState,
                icon = GoogleMapsHelper.getVectorMarker(context, R.drawable.green_pin),
                content = pickUpMarkerInfoContent
            )
        }

        // Same steps as the pick-up marker, using the orange icon and the drop-off info content.
        uiState.selectedDropOffPoint?.let { dropOffPoint ->
            selectedDropOffPointMarkerState.position = LatLng(
                dropOffPoint.latitude,
                dropOffPoint.longitude
            )
            MarkerInfoWindow(
                state = selectedDropOffPointMarkerState,
                icon = GoogleMapsHelper.getVectorMarker(context, R.drawable.orange_pin),
                content = dropOffMarkerInfoContent
            )
        }
    }
}
