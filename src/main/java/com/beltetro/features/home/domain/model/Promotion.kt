/*
 * Holds one promotion for the domain layer, with dates kept as strings; GetPromotionsUseCase
 * builds its list of these from the repository.
 */
package com.beltetro.features.home.domain.model

data class Promotion(
    val id: Int,
    val title: String,
    val imageUrl: String,
    val validFrom: String,
    val validTo: String,
    val bannerUrl: String?,
    val promotionStatus: Int,
    val isPrimary: Boolean,
    val createdBy: String,
    val updatedBy: String?,
    val createdAt: String,
    val updatedAt: String?,
    val status: Int
)
