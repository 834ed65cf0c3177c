/*
 * Converts directions DTOs into domain models from the innermost type outward, each level calling
 * the mapper of the type it holds.
 */
package com.beltetro.features.rideshare.data.dto

import com.beltetro.features.rideshare.domain.model.Direction
import com.beltetro.features.rideshare.domain.model.OverviewPolyline
import com.beltetro.features.rideshare.domain.model.Route

fun OverviewPolylineDto.mapToDomainModel(): OverviewPolyline {
    return OverviewPolyline(points = points)
}

fun RouteDto.mapToDomainModel(): Route {
    return Route(overviewPolyline = overviewPolyline.mapToDomainModel())
}

/**
 * Status passes through unchanged, and an empty route list yields an empty domain list.
 */
fun DirectionDto.mapToDomainModel(): Direction {
    return Direction(
        status = status,
        routes = routes.map { it.mapToDomainModel() }
    )
}
