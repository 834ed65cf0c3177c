/*
 * Wraps one points string, stored as given without parsing or validation.
 */
package com.beltetro.features.rideshare.domain.model

data class OverviewPolyline(
    val points: String
)
