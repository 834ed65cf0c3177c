/*
 * Holds one booking activity event for kotlinx serialization, with its timestamp kept both as a
 * Long and as a string.
 */
package com.beltetro.features.rideshare.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class BookingActivity(
    val type: String,
    val timestamp: Long,
    val timestampUnparsed: String
)
