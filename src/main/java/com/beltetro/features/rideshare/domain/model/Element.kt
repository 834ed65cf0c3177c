package com.beltetro.features.rideshare.domain.model

/**
 * Status is an unchecked String, and distance and duration are required whatever their value.
 */
data class Element(
    val distance: Duration,
    val duration: Duration,
    val status: String
)
