/*
 * Maps a visitor DTO to the Visitor domain model field for field. It also derives a VisitorHistory
 * from a Visitor by keeping only identity, contact, photo and relationship values.
 */
package com.beltetro.features.visitor_management.data.mapper

import com.beltetro.features.visitor_management.data.dto.VisitorDto
import com.beltetro.features.visitor_management.domain.model.Visitor
import com.beltetro.features.visitor_management.domain.model.VisitorHistory

fun VisitorDto.mapToDomainModel(): Visitor {
    return Visitor(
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

/**
 * The first six arguments are positional and the rest are named, so those six must stay in
 * VisitorHistory's leading parameter order. Visit, location and audit fields take their
 * constructor defaults.
 */
fun Visitor.mapToVisitorHistoryModel(): VisitorHistory {
    return VisitorHistory(
        id,
        firstName,
        middleName,
        lastName,
        gender,
        mobileNumber,
        imageUrl = imageUrl,
        imageUrlId = imageUrlId,
        relationshipToResident = relationshipToResident,
    )
}
