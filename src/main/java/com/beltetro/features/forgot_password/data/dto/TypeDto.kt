/*
 * Gson model of the type object nested in the user record; status is kept as a raw integer.
 */
package com.beltetro.features.forgot_password.data.dto

import com.google.gson.annotations.SerializedName

data class TypeDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("status")
    val status: Int
)
