/*
 * Describes a property record that Gson parses from JSON, mapping snake_case keys such as
 * logo_header onto nullable Kotlin fields.
 */
package com.beltetro.features.household.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any keep whatever value shape Gson builds for them, because no concrete type is
 * declared.
 */
data class AddHouseholdResponseProperty(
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
