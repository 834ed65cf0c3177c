/*
 * Extension that turns acquired-property DTOs into AcquiredProperty domain models, one per DTO and
 * in the same order, copying code, id and name.
 */
package com.beltetro.features.property.data.mapper

import com.beltetro.features.property.data.dto.AcquiredPropertyResponseDTO
import com.beltetro.features.property.domain.model.AcquiredProperty

fun List<AcquiredPropertyResponseDTO>.toAcquiredUnitDomainModel(): List<AcquiredProperty> {
    return this.map {
        AcquiredProperty(
            building =  listOf(),
            code = it.code,
            id = it.id,
            name = it.name
        )
    }
}
