package com.beltetro.features.rideshare.domain.model

/**
 * Status is an unchecked String, and duration is required whatever its value.
 */
data class Element(
    val duration: Duration,
    val status: String
)
