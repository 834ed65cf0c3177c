/*
 * Converts one history entry from its network form into the domain model by copying each field
 * across by name, with no reformatting, defaulting or validation, so both types must keep matching
 * field names and types.
 */
package com.beltetro.features.electronic_history.data.mapper

import com.beltetro.features.electronic_history.data.dto.ElectronicHistoryItemDto
import com.beltetro.features.electronic_history.domain.model.ElectronicHistoryItem

fun ElectronicHistoryItemDto.mapToDomainModel() = ElectronicHistoryItem(
    id = id,
    residentImageUrl = residentImageUrl,
    residentFullName = residentFullName,
    residentEmail = residentEmail,
    residentProperty = residentProperty,
    residentBuilding = residentBuilding,
    residentUnit = residentUnit,
    residentType = residentType,
    entryDate = entryDate,
    entryTime = entryTime,
    property = property,
    building = building,
    amenity = amenity,
    personnelLastName = personnelLastName,
    personnelFirstName = personnelFirstName
)
