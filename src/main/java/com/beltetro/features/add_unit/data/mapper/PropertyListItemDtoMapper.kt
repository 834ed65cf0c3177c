/*
 * Copies each field of a property list DTO one to one into the domain PropertyListItem, with no
 * transformation or validation.
 */
package com.beltetro.features.add_unit.data.mapper

import com.beltetro.features.add_unit.data.dto.PropertyListItemDto
import com.beltetro.features.add_unit.domain.model.PropertyListItem

fun PropertyListItemDto.mapToDomainModel(): PropertyListItem {
    return PropertyListItem(
        id = this.id,
        name = this.name,
        code = this.code,
        status = this.status
    )
}
