/*
 * Serializable rating record; ratingCategory defaults to an empty list, so input lacking that key
 * still decodes.
 */
package com.beltetro.features.rideshare.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Rating(
    val id: Int,
    val feedback: String,
    val rating: Int,
    val ratingCategory: List<RatingCategory> = emptyList(),
    val status: Int
)
