/*
 * Maps a visitor history DTO to the VisitorHistory domain model, and converts a VisitorHistory
 * back into a Visitor that carries only the fields the two models share.
 */
package com.beltetro.features.visitor_management.data.mapper

import com.beltetro.features.visitor_management.data.dto.VisitorHistoryDto
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.features.visitor_management.domain.model.VisitorHistory

fun VisitorHistoryDto.mapToDomainModel(): VisitorHistory {
    // All twenty-two values are positional, so this list must follow the VisitorHistory
    // constructor order exactly.
    return VisitorHistory(
        id,
        firstName,
        middleName,
        lastName,
        gender,
        mobileNumber,
        dateOfVisit,
        purposeOfVisit,
        imageUrl,
        imageUrlId,
        property,
        building,
        unit,
        unitCode,
        relationshipToResident,
        type,
        visitStatus,
        createdBy,
        updatedBy,
        createdAt,
        updatedAt,
        status
    )
}

/**
 * Named arguments carry only identity, contact, photo and relationship data. visitorVisitId, visit
 * status, dates and location take Visitor's defaults.
 */
fun VisitorHistory.mapToVisitorModel(): Visitor {
    return Visitor(
        id = id,
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        relationshipToResident = relationshipToResident,
        imageUrl = imageUrl,
        imageUrlId = imageUrlId,
        gender = gender,
        mobileNumber = mobileNumber,
    )
}
