/*
 * Models the "property" object nested in a household resident record, decoded by Gson through the
 * same snake_case key mapping.
 */
package com.beltetro.features.household.data.dto

import com.google.gson.annotations.SerializedName

/**
 * All defaults give Gson a no-argument constructor. The Any-typed logo and featured fields hold
 * Gson's untyped values.
 */
data class UpdateHouseholdResponseProperty (
    @SerializedName("code")
    val code: String? = "",
    @SerializedName("featured")
    val featured: Any? = Any(),
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("logo")
    val logo: Any? = Any(),
    @SerializedName("logo_header")
    val logoHeader: Any? = Any(),
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("status")
    val status: Int? = 0
)
