/*
 * Groups the stops of one session id; stops default to an empty list.
 */
package com.beltetro.features.rideshare.domain.model

data class LocationItem(
    val sessionId : String,
    val stops : List<Stop> = emptyList()
)
