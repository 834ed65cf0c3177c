/*
 * Models one unit by its code, numeric id and name.
 */
package com.beltetro.features.property.domain.model

data class Unit(
    val code: String,
    val id: Int,
    val name: String
)
