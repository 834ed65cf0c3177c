/*
 * Bundles the inputs for a Google Directions API call: endpoint, origin and destination
 * coordinates, waypoints (empty by default), travel mode (driving by default) and key.
 */
package com.beltetro.features.rideshare.domain.model

import com.google.android.gms.maps.model.LatLng

data class DirectionRequest(
    val url : String = "https://maps.googleapis.com/maps/api/directions/json",
    val origin : LatLng,
    val destination: LatLng,
    val waypoints : String = "",
    val mode: String = "driving",
    val apiKey: String = "YOUR_API_KEY"
)
