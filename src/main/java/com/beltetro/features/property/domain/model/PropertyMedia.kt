package com.beltetro.features.property.domain.model

/**
 * Property Media data class
 * 
 * @param bannerImageUrl The URL of the banner image
 * @param logoImageUrl The URL of the logo image
 * @param logoHeaderImageUrl The URL of the logo header image
 */
data class PropertyMedia(
    val bannerImageUrl: String? = null,
    val logoImageUrl: String? = null,
    val logoHeaderImageUrl: String? = null
)
