/*
 * Models one JSON object from the cancel-household-member response, with Gson mapping each key
 * named in SerializedName onto its property.
 */
package com.beltetro.features.household.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin gives the class a no-argument constructor, so a
 * key missing from the JSON keeps its default. The Any-typed fields take whatever JSON value
 * arrives.
 */
data class CancelHouseholdMemberResponseProperty(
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
