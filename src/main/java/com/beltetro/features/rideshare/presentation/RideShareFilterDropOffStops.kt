/*
 * Filters drop-off stops by a case-insensitive substring match on name, and a blank query returns
 * every stop.
 */
package com.beltetro.features.rideshare.presentation

import com.beltetro.features.rideshare.domain.model.Stop

internal fun filterDropOffStops(
    currentQuery: String,
    allStops: List<Stop>
): List<Stop> {
    return if (currentQuery.isBlank()) allStops
    else allStops.filter { it.name.contains(currentQuery, ignoreCase = true) }
}
