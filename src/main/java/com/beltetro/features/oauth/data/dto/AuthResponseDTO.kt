package com.beltetro.features.oauth.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Token grant as the OAuth endpoint returns it, in snake_case keys.
 */
data class AuthResponseDTO(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("scope") val scope: String,
    @SerializedName("jti") val jti: String
)
