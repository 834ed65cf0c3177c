/*
 * A building with a code, numeric id and name; unit defaults to null.
 */
package com.beltetro.features.building.domain.model

import com.beltetro.features.property.domain.model.UnitRepresentation

data class Building(
    val code: String,
    val id: Int,
    val name: String,
    val unit : UnitRepresentation? = null
)
