/*
 * Holds a distance matrix response: its rows of results and its status text.
 */
package com.beltetro.features.rideshare.domain.model

data class DistanceMatrix(
    val rows: List<Row>,
    val status: String
)
