/*
 * Request body for the PIN change call, written by Gson with snake_case keys.
 */
package com.beltetro.features.setup_pin.data.dto

import com.google.gson.annotations.SerializedName

data class UpdatePinRequestDTO(
    @SerializedName("email")
    val email: String,
    @SerializedName("new_pin")
    val newPin: String
)
