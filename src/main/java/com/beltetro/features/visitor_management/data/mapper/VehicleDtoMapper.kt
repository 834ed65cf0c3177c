/*
 * Converts vehicles in three ways: an API DTO into the Vehicle domain model, and Vehicle to and
 * from the AddVehicleRequest payload, which carries only plate number, brand, model and color.
 */
package com.beltetro.features.visitor_management.data.mapper

import com.beltetro.features.visitor_management.data.dto.VehicleDto
import com.beltetro.features.visitor_management.domain.model.AddVehicleRequest
import com.beltetro.features.visitor_management.domain.model.Vehicle

fun VehicleDto.mapToDomainModel(): Vehicle {
    return Vehicle(
        id,
        plateNumber,
        brand,
        model,
        color,
        property,
        building,
        unit,
        unitCode,
        createdBy,
        updatedBy,
        createdAt,
        updatedAt,
        status
    )
}

/**
 * Only the four request fields are set, so id, location and audit fields keep their constructor
 * defaults.
 */
fun AddVehicleRequest.mapToVehicleModel(): Vehicle {
    return Vehicle(
        plateNumber = plateNumber,
        brand = brand,
        model = model,
        color = color
    )
}

/**
 * Drops id, property, building, unit and audit fields and keeps just the four values that the
 * repository's add and edit vehicle calls send.
 */
fun Vehicle.mapToVehicleRequestModel(): AddVehicleRequest {
    return AddVehicleRequest(
        plateNumber = plateNumber,
        brand = brand,
        model = model,
        color = color
    )
}
