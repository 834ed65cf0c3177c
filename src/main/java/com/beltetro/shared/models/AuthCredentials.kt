/*
 * Serializable access and refresh tokens; either may be null, and both default to null.
 */
package com.beltetro.shared.models

import kotlinx.serialization.Serializable

@Serializable
data class AuthCredentials(
    val accessToken: String? = null,
    val refreshToken: String? = null
)
