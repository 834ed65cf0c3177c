package com.beltetro.shared.models

import kotlinx.serialization.Serializable

/**
 *  Represents the basic data structure for a property.
 */
@Serializable
data class Property(
    val id:        Int?,
    val name:      String?,
    val code: String?,
    val status:    Int?,
    val featured: String?,
    val logo: String?,
    val logoHeader:      String?,
)
