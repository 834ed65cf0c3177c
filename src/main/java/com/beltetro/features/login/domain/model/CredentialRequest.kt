/*
 * Carries the login request body, and Gson writes the device token under a snake_case JSON key.
 */
package com.beltetro.features.login.domain.model

import com.google.gson.annotations.SerializedName

data class CredentialRequest(
    val username: String,
    val password: String,
    @SerializedName("device_token")
    val deviceToken: String = "",
    val os: String = "android",
    val version: String = "4.2.1"
)
