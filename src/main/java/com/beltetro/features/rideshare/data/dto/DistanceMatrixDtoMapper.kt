/*
 * Converts distance-matrix DTOs to domain models level by level, so a matrix maps its rows, each
 * row maps its elements, and each element maps its distance and duration.
 */
package com.beltetro.features.rideshare.data.dto

import com.beltetro.features.rideshare.domain.model.DistanceMatrix
import com.beltetro.features.rideshare.domain.model.Duration
import com.beltetro.features.rideshare.domain.model.Element
import com.beltetro.features.rideshare.domain.model.Row

fun DurationDto.mapToDomainModel(): Duration {
    return Duration(
        text = text,
        value = value
    )
}

/**
 * Status is copied as is, so each element keeps its own status apart from the matrix status.
 */
fun ElementDto.mapToDomainModel(): Element {
    return Element(
        distance = distance.mapToDomainModel(),
        duration = duration.mapToDomainModel(),
        status = status
    )
}

fun RowDto.mapToDomainModel(): Row {
    return Row(
        elements = elements.map { it.mapToDomainModel() }
    )
}

fun DistanceMatrixDto.mapToDomainModel(): DistanceMatrix {
    return DistanceMatrix(
        rows = rows.map { it.mapToDomainModel() },
        status = status
    )
}
