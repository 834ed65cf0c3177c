/*
 * Gson model for the PIN change response JSON; SerializedName maps snake_case keys such as
 * created_by and updated_by onto these camelCase properties.
 */
package com.beltetro.features.setup_pin.data.dto

import com.google.gson.annotations.SerializedName

data class UpdatePinResponseDTO(
    @SerializedName("created_by")
    val createdBy: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("pin")
    val pin: String,
    @SerializedName("updated_by")
    val updatedBy: String
)
