/*
 * Converts a property tree from network to domain form bottom-up: the property maps each of its
 * buildings, and each building maps each of its units, so list order and sizes carry through and
 * an empty list gives an empty list.
 */
package com.beltetro.features.electronic_history.data.mapper

import com.beltetro.features.electronic_history.data.dto.BuildingDto
import com.beltetro.features.electronic_history.data.dto.UnitDto
import com.beltetro.features.electronic_history.data.dto.UserPropertyDto
import com.beltetro.features.electronic_history.domain.model.Building
import com.beltetro.features.electronic_history.domain.model.Unit
import com.beltetro.features.electronic_history.domain.model.UserProperty

fun UnitDto.mapToDomainModel() = Unit(
    id = id,
    code = code,
    nameAlias = nameAlias
)

fun BuildingDto.mapToDomainModel() = Building(
    id = id,
    code = code,
    name = name,
    units = units.map { it.mapToDomainModel() }
)

fun UserPropertyDto.mapToDomainModel() = UserProperty(
    id = id,
    name = name,
    code = code,
    building = building.map { it.mapToDomainModel() }
)
