/*
 * Immutable unit value holding a numeric id, a code and a name alias.
 */
package com.beltetro.features.electronic_history.domain.model

data class Unit(
    val id: Int,
    val code: String,
    val nameAlias : String
)
