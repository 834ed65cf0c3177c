/*
 * Property with its buildings; the building list is empty unless one is passed.
 */
package com.beltetro.features.electronic_history.domain.model

data class UserProperty(
    val id: Int,
    val name: String,
    val code: String,
    val building: List<Building> = emptyList()
)
