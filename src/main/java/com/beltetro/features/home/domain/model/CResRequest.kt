/*
 * Groups a property code, building name and unit as three plain strings.
 */
package com.beltetro.features.home.domain.model

data class CResRequest(
    val propertyCode: String,
    val buildingName: String,
    val unit: String
)
