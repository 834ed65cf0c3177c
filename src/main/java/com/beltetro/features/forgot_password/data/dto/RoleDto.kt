/*
 * Gson model of one entry in the user record's roles array.
 */
package com.beltetro.features.forgot_password.data.dto

import com.google.gson.annotations.SerializedName

data class RoleDto(
    @SerializedName("roleId")
    val roleId: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String
)
