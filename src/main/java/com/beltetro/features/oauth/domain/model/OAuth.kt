/*
 * Domain copy of a token grant, in which no field is nullable.
 */
package com.beltetro.features.oauth.domain.model

data class OAuth(
    val accessToken: String,
    val expiresIn: Int,
    val jti: String,
    val refreshToken: String,
    val scope: String,
    val tokenType: String
)
