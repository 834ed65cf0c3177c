/*
 * Maps a PromotionDto onto the Promotion domain model by named arguments, one property to one
 * property.
 */
package com.beltetro.features.home.data.mapper

import com.beltetro.features.home.data.dto.PromotionDto
import com.beltetro.features.home.domain.model.Promotion

/**
 * No value is converted, so the nullable bannerUrl, updatedBy and updatedAt stay nullable and the
 * date strings pass through unparsed.
 */
fun PromotionDto.mapToDomainModel(): Promotion {
    return Promotion(
        id = this.id,
        title = this.title,
        imageUrl = this.imageUrl,
        validFrom = this.validFrom,
        validTo = this.validTo,
        bannerUrl = this.bannerUrl,
        promotionStatus = this.promotionStatus,
        isPrimary = this.isPrimary,
        createdBy = this.createdBy,
        updatedBy = this.updatedBy,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        status = this.status,
    )
}
