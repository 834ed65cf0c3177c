/*
 * Nested property object. Gson fills the Any-typed featured, logo and logoHeader with whatever
 * JSON shape arrives: a String, a Double for numbers, or a LinkedTreeMap for objects.
 */
package com.beltetro.features.household.data.dto

import com.google.gson.annotations.SerializedName

data class UpdateHouseholdReactivateResponseProperty(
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
