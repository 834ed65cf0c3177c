/*
 * Gson request body for a vehicle, with each field sent under a snake_case JSON key; unit defaults
 * to an empty string.
 */
package com.beltetro.features.visitor_management.domain.model

import com.google.gson.annotations.SerializedName

data class AddVehicleRequest(
    @SerializedName("plate_number") val plateNumber: String,
    @SerializedName("brand") val brand: String,
    @SerializedName("model") val model: String,
    @SerializedName("color") val color: String,
    @SerializedName("unit") val unit: String = ""
)
