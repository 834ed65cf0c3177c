/*
 * Gson-mapped body of a PIN validation reply; SecurityPinRepositoryImpl keeps only id, email and
 * pin, and ignores created_by and updated_by.
 */
package com.beltetro.features.pin.data.dto

import com.google.gson.annotations.SerializedName

data class SecurityPinResponseDTO(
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
