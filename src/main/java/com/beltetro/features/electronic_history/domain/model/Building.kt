/*
 * Domain form of a building; units default to empty when omitted.
 */
package com.beltetro.features.electronic_history.domain.model

data class Building(
    val id: Int,
    val code: String,
    val name: String,
    val units: List<Unit> = emptyList()
)
