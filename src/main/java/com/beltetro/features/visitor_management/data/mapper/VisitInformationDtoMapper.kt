/*
 * Maps a visit information DTO to the VisitInformation domain model, including its nested list of
 * visits, with each VisitDto converted by the Visit mapper defined alongside it.
 */
package com.beltetro.features.visitor_management.data.mapper

import com.beltetro.features.visitor_management.data.dto.VisitDto
import com.beltetro.features.visitor_management.data.dto.VisitInformationDto
import com.beltetro.features.visitor_management.domain.model.Visit
import com.beltetro.features.visitor_management.domain.model.VisitInformation

fun VisitDto.mapToDomainModel(): Visit {
    return Visit(
        id, dateOfVisit, purposeOfVisit, relationshipToResident, type, visitStatus, status
    )
}

fun VisitInformationDto.mapToDomainModel(): VisitInformation {
    // The nested visits are mapped element by element in their original order, and an empty list
    // stays empty. The last argument is a literal null, so that final VisitInformation field is
    // never filled from the DTO.
    return VisitInformation(
        id,
        firstName,
        middleName,
        lastName,
        gender,
        mobileNumber,
        imageUrl,
        imageUrlId,
        property,
        building,
        unit,
        unitCode,
        type,
        status,
        visit.map { it.mapToDomainModel() },
        null
    )
}
