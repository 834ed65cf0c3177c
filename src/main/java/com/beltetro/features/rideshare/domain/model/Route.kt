/*
 * Holds a single overview polyline and no other route data.
 */
package com.beltetro.features.rideshare.domain.model

data class Route(
    val overviewPolyline: OverviewPolyline
)
