/*
 * Carries one verification-code record that Gson parses from JSON, with each property bound to its
 * snake_case key by SerializedName; only updatedBy and updatedAt are declared nullable.
 */
package com.beltetro.features.forgot_password.data.dto

import com.google.gson.annotations.SerializedName

data class VerificationCodeDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("status")
    val status: Int,
    @SerializedName("email")
    val email: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("expiration")
    val expiration: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("updated_by")
    val updatedBy: String?,
    @SerializedName("created_by")
    val createdBy: CreatedByDto,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String?
)
