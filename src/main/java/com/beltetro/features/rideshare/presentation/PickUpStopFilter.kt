/*
 * Returns the stops whose names contain the query, ignoring case; a blank query keeps every stop.
 */
package com.beltetro.features.rideshare.presentation

import com.beltetro.features.rideshare.domain.model.Stop

internal fun filterPickUpStops(query: String, stops: List<Stop>): List<Stop> =
    if (query.isBlank()) stops
    else stops.filter { it.name.contains(query, ignoreCase = true) }
