package com.beltetro.features.rideshare.data.dto

import com.google.gson.annotations.SerializedName

/* ─── Trip / Stops ─── */
data class StopDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("address") val address: String,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("is_property") val isProperty: Boolean,
    @SerializedName("status") val status: Int
)
