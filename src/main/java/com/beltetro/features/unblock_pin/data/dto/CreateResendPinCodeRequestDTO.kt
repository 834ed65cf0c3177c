/*
 * Gson request body for the resend call, holding the action and the target email.
 */
package com.beltetro.features.unblock_pin.data.dto

import com.google.gson.annotations.SerializedName

data class CreateResendPinCodeRequestDTO(
    @SerializedName("action") val action: String,
    @SerializedName("email") val email: String
)
