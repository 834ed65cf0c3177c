/*
 * Turns the acquired-property response tree into domain Property objects, copying id, name and
 * code at the property, building and unit levels. Buildings and units are wrapped in the
 * ObjectList variants of BuildingRepresentation and UnitRepresentation. The no-argument injectable
 * constructor lets dependency injection supply it wherever a BaseMapper of these types is needed.
 */
package com.beltetro.features.property.data.mapper

import com.beltetro.features.building.domain.model.Building
import com.beltetro.features.building.domain.model.BuildingRepresentation
import com.beltetro.features.property.data.dto.AcquiredPropertyResponseDTO
import com.beltetro.features.property.domain.model.Property
import com.beltetro.features.property.domain.model.Unit
import com.beltetro.features.property.domain.model.UnitRepresentation
import com.beltetro.shared.base.BaseMapper
import javax.inject.Inject

class GetPropertiesMapper @Inject constructor() : BaseMapper<List<AcquiredPropertyResponseDTO>, List<Property>> {

    override fun map(params: List<AcquiredPropertyResponseDTO>): List<Property>
         = params.map { wholeProperty ->
              Property(
                    id = wholeProperty.id,
                    name = wholeProperty.name,
                    code = wholeProperty.code,
                    building = BuildingRepresentation.BuildingObjectList(wholeProperty.building.map { building ->
                        Building(
                           name = building.name,
                           id = building.id,
                           code = building.code,
                           unit = UnitRepresentation.UnitObjectList(building.units.map { units ->
                              Unit(
                                  code = units.code,
                                  id = units.id,
                                  name = units.nameAlias
                               )
                           })
                       )
                    })
                )
          }
        }
