/*
 * Turns a CResDto from the network layer into the CResResponse domain model through an extension
 * function, building a new object on each call without checking or converting any value.
 */
package com.beltetro.features.home.data.mapper

import com.beltetro.features.home.data.dto.CResDto
import com.beltetro.features.home.domain.model.CResResponse

/**
 * Every field is copied under its own name.
 */
fun CResDto.mapToDomainModel(): CResResponse {
    return CResResponse(
        propertyCode = this.propertyCode,
        buildingCode = this.buildingCode,
        nameAlias = this.nameAlias,
        residentType = this.residentType,
        userType = this.userType,
        percentage = this.percentage,
        isLegacy = this.isLegacy,
        verificationStatus = this.verificationStatus
    )
}
