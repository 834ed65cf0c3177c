/*
 * Serializable holder of min, max and etaMin Long values, each paired with a matching String
 * field.
 */
package com.beltetro.features.rideshare.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class PickupTime(
    val min: Long,
    val max: Long,
    val minUnparsed: String,
    val maxUnparsed: String,
    val etaMin: Long,
    val etaMinUnparsed: String
)
