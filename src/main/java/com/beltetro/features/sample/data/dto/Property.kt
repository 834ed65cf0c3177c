/*
 * Describes a property record read from JSON by Gson. The featured, logo and logo_header fields
 * are typed Any, so each holds whatever JSON value arrives.
 */
package com.beltetro.features.sample.data.dto

import com.google.gson.annotations.SerializedName

data class Property(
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
