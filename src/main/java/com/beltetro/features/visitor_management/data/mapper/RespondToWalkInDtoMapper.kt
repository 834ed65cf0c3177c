/*
 * Turns a walk-in response DTO into a RespondToWalkInResponse domain object by passing twenty-one
 * DTO fields through unchanged.
 */
package com.beltetro.features.visitor_management.data.mapper

import com.beltetro.features.visitor_management.data.dto.RespondToWalkInDto
import com.beltetro.features.visitor_management.domain.model.RespondToWalkInResponse

fun RespondToWalkInDto.mapToDomainModel(): RespondToWalkInResponse {
    // The arguments are positional, with visitorVisitId ahead of id, so reordering the model's
    // parameters could silently swap same-typed values.
    return RespondToWalkInResponse(
        visitorVisitId,
        id,
        property,
        building,
        unit,
        unitCode,
        firstName,
        middleName,
        lastName,
        visitStatus,
        dateOfVisit,
        purposeOfVisit,
        relationshipToResident,
        imageUrl,
        imageUrlId,
        gender,
        mobileNumber,
        entryDate,
        personInCharge,
        instruction,
        status
    )
}
