/*
 * Holds a directions response: its status text and its list of routes.
 */
package com.beltetro.features.rideshare.domain.model

data class Direction(
    val status: String,
    val routes: List<Route>
)
