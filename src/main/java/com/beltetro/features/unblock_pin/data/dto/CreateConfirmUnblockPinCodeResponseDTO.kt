/*
 * Gson model of the confirm reply, which echoes the code record with its audit fields, expiry and
 * numeric status.
 */
package com.beltetro.features.unblock_pin.data.dto

import com.google.gson.annotations.SerializedName

data class CreateConfirmUnblockPinCodeResponseDTO(
    @SerializedName("action") val action: String,
    @SerializedName("code") val code: String,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("created_by") val createdBy: String,
    @SerializedName("email") val email: String,
    @SerializedName("expiration") val expiration: String,
    @SerializedName("id") val id: Int,
    @SerializedName("status") val status: Int,
    @SerializedName("updated_at") val updatedAt: Any,
    @SerializedName("updated_by") val updatedBy: String
)
