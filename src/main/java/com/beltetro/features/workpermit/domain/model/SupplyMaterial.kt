/*
 * Holds one supply material line; every field has a default.
 */
package com.beltetro.features.workpermit.domain.model

data class SupplyMaterial(
    val id: Int? = null,
    val name: String = "",
    val quantity: String = "",
    val measurement: String = ""
)
