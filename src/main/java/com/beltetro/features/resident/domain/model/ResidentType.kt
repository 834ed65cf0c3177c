/*
 * Domain value describing a resident category by id, code and name.
 */
package com.beltetro.features.resident.domain.model

data class ResidentType(
    val id: Int,
    val code: String,
    val name: String
)
