/*
 * Gson request body for the confirm call, pairing the emailed code with its action and email.
 */
package com.beltetro.features.unblock_pin.data.dto

import com.google.gson.annotations.SerializedName

data class CreateConfirmUnblockPinCodeRequestDTO(
    @SerializedName("action") val action: String,
    @SerializedName("code") val code: String,
    @SerializedName("email") val email: String
)
