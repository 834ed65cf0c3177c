/*
 * Converts a unit DTO from the login feature into the profile feature's unit model.
 */
package com.beltetro.features.profile.data.mapper

import com.beltetro.features.login.data.dto.PropertyUnitDto
import com.beltetro.features.login.data.mapper.mapToDomainModel
import com.beltetro.features.profile.domain.model.ProfileUnit

/**
 * Copies each unit field as is and maps the nested property with the login mapper only when it is
 * non-null. The last two ProfileUnit arguments are filled by position with null.
 */
fun PropertyUnitDto.mapToProfileUnitModel() = ProfileUnit(
    id = id,
    property = property?.mapToDomainModel(),
    building = building,
    unit = unit,
    unitName = unitName,
    isTenant = isTenant,
    leasingStartDate = leasingStartDate,
    leasingEndDate = leasingEndDate,
    residentType = residentType,
    userType = userType,
    null,
    null
)
