/*
 * Pairs a text string with an Int value; Element also uses it for distance.
 */
package com.beltetro.features.rideshare.domain.model

data class Duration(
    val text: String,
    val value: Int
)
