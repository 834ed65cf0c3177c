/*
 * Maps a location response to LocationItem, converting each stop and keeping the session id.
 */
package com.beltetro.features.rideshare.data.mapper

import com.beltetro.features.rideshare.data.dto.LocationItemDto
import com.beltetro.features.rideshare.data.dto.StopDto
import com.beltetro.features.rideshare.domain.model.LocationItem
import com.beltetro.features.rideshare.domain.model.Stop

/**
 * Positional arguments put longitude before latitude, so Stop's constructor must declare them in
 * that order.
 */
fun StopDto.mapToDomainModel() = Stop(
    id,
    name,
    address,
    longitude,
    latitude,
    isProperty,
    status
)

fun LocationItemDto.mapToDomainModel() = LocationItem(
    sessionId = this.sessionId,
    stops = this.stops.map { it.mapToDomainModel() }
)
