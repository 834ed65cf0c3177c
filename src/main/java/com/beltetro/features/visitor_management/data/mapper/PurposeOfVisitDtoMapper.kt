/*
 * Converts a purpose-of-visit DTO into its domain model by copying nine fields, in order, into the
 * PurposeOfVisit constructor.
 */
package com.beltetro.features.visitor_management.data.mapper

import com.beltetro.features.visitor_management.data.dto.PurposeOfVisitDto
import com.beltetro.features.visitor_management.domain.model.PurposeOfVisit

fun PurposeOfVisitDto.mapToDomainModel(): PurposeOfVisit {
    return PurposeOfVisit(
        id, code, title, description, createdBy, updatedBy, createdAt, updatedAt, status
    )
}
