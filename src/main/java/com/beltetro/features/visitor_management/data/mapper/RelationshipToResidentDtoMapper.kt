/*
 * Converts a relationship-to-resident DTO into its domain model by passing nine fields straight
 * through.
 */
package com.beltetro.features.visitor_management.data.mapper

import com.beltetro.features.visitor_management.data.dto.RelationshipToResidentDto
import com.beltetro.features.visitor_management.domain.model.RelationshipToResident

fun RelationshipToResidentDto.mapToDomainModel(): RelationshipToResident {
    // The arguments are positional, so their order must match the RelationshipToResident
    // constructor's parameter order.
    return RelationshipToResident(
        id, code, title, description, createdBy, updatedBy, createdAt, updatedAt, status
    )
}
