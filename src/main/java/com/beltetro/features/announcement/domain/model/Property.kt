/*
 * Describes a property linked to an announcement; all fields are nullable with defaults.
 */
package com.beltetro.features.announcement.domain.model

data class Property(
    val code: String? = "",
    val featured: String? = "",
    val id: Int? = 0,
    val logo: String? = "",
    val logoHeader: String? = "",
    val name: String? = "",
    val status: Int? = 0
)
