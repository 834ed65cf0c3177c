/*
 * Bundles the inputs for a Google Distance Matrix API call between one origin and one destination,
 * with driving as the default mode.
 */
package com.beltetro.features.rideshare.domain.model

import com.google.android.gms.maps.model.LatLng

data class DistanceMatrixRequest(
    val url: String = "https://maps.googleapis.com/maps/api/distancematrix/json",
    val origin: LatLng,
    val destination: LatLng,
    val mode: String = "driving",
    val apiKey: String = "YOUR_API_KEY"
)
