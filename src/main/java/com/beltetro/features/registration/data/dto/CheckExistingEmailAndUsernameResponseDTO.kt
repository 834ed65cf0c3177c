/*
 * Gson-parsed reply to the email and username check, carrying one message string.
 */
package com.beltetro.features.registration.data.dto

import com.google.gson.annotations.SerializedName

data class CheckExistingEmailAndUsernameResponseDTO(
    @SerializedName("message")
    val message: String
)
