package com.beltetro.features.home.data.mapper

import com.beltetro.features.home.data.dto.CResDto
import com.beltetro.features.home.domain.model.CResResponse

/**
 * Renames percentage to verificationPercentage and isLegacy to isLegacyResidence. The other fields
 * are copied under the same name.
 */
fun CResDto.mapToDomainModel(): CResResponse {
    return CResResponse(
        propertyCode = this.propertyCode,
        buildingCode = this.buildingCode,
        nameAlias = this.nameAlias,
        residentType = this.residentType,
        userType = this.userType,
        verificationPercentage = this.percentage,
        isLegacyResidence = this.isLegacy,
        verificationStatus = this.verificationStatus
    )
}
