/*
 * Request body that carries an email and a username, serialized by Gson under those keys.
 */
package com.beltetro.features.registration.data.dto

import com.google.gson.annotations.SerializedName

data class CheckExistingEmailAndUsernameRequestDTO(
    @SerializedName("email")
    val email: String,
    @SerializedName("username")
    val username: String
)
