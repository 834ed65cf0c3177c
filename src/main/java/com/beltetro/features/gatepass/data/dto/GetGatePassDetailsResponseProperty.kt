package com.beltetro.features.gatepass.data.dto

import com.google.gson.annotations.SerializedName

/**
 * The property a gate pass belongs to. featured, logo and logoHeader default to null rather than
 * empty, so an omitted key reads like explicit JSON null.
 */
data class GetGatePassDetailsResponseProperty(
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
