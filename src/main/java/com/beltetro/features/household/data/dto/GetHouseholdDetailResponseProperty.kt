/*
 * Holds the property nested in a household detail response, mapped from JSON by Gson through
 * SerializedName keys.
 */
package com.beltetro.features.household.data.dto

import com.google.gson.annotations.SerializedName

/**
 * When keys are absent, featured, logo and logoHeader stay null, while code and name stay empty.
 */
data class GetHouseholdDetailResponseProperty(
    @SerializedName("code")
    val code: String? = "",
    @SerializedName("featured")
    val featured: String? = null,
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("logo_header")
    val logoHeader: String? = null,
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("status")
    val status: Int? = 0
)
