/*
 * Converts login response DTOs into shared domain models through three extension functions that
 * nest. The user mapper maps its list of property units, and each unit maps its optional property.
 * A null unit list becomes an empty list, so the domain user always has a non-null list of units.
 */
package com.beltetro.features.login.data.mapper

import com.beltetro.features.login.data.dto.PropertyDto
import com.beltetro.features.login.data.dto.PropertyUnitDto
import com.beltetro.features.login.data.dto.UserDto
import com.beltetro.shared.models.Property
import com.beltetro.shared.models.PropertyUnit
import com.beltetro.shared.models.User

/**
 * Copies each field one to one, except each property unit, which goes through the unit mapper
 * below.
 */
fun UserDto.mapToDomainModel() = User(
    id = id,
    profilePhoto = profilePhoto,
    firstName = firstName,
    lastName = lastName,
    middleName = middleName,
    email = email,
    propertyCode = propertyCode,
    property = property,
    building = building,
    unit = unit,
    residentType = residentType,
    userType = userType,
    mobileNumber = mobileNumber,
    enabled = enabled,
    isMergeNotificationOn = isMergeNotificationOn,
    mergingStatus = mergingStatus,
    isBlocked = isBlocked,
    isPinSet = isPinSet,
    hasDeactivationRequest = hasDeactivationRequest,
    deviceToken = deviceToken,
    os = os,
    version = version,
    propertyUnits = (propertyUnits as List<PropertyUnitDto>?).orEmpty().map { it.mapToDomainModel() },
)

/**
 * Copies each field one to one, except the optional property, which is mapped only when present
 * and otherwise stays null.
 */
fun PropertyUnitDto.mapToDomainModel() = PropertyUnit(
    id = id,
    property = property?.mapToDomainModel(),
    building = building,
    unit = unit,
    unitName = unitName,
    isTenant = isTenant,
    leasingStartDate = leasingStartDate,
    leasingEndDate = leasingEndDate,
    residentType = residentType,
    userType = userType
)

/**
 * Copies each field one to one.
 */
fun PropertyDto.mapToDomainModel() = Property(
    id = id,
    name = name,
    code = code,
    status = status,
    featured = featured,
    logo = logo,
    logoHeader = logoHeader,
)
