/*
 * Domain form of one property list entry, filled by the DTO mapper.
 */
package com.beltetro.features.add_unit.domain.model

data class PropertyListItem(
    val id: Int,
    val name: String,
    val code: String,
    val status: Int
)
