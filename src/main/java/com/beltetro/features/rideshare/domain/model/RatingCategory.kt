/*
 * Serializable record pairing a numeric id with a code and a name.
 */
package com.beltetro.features.rideshare.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class RatingCategory (
    val id: Int,
    val code: String,
    val name: String
)
