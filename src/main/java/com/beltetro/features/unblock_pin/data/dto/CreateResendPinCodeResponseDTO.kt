/*
 * Gson model of the resend reply, which carries only a server message.
 */
package com.beltetro.features.unblock_pin.data.dto

import com.google.gson.annotations.SerializedName

data class CreateResendPinCodeResponseDTO(
    @SerializedName("message") val message: String
)
