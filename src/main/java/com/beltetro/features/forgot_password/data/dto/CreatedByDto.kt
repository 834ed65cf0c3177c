/*
 * Holds a user record that Gson fills from JSON. Each property is bound to its wire name through
 * SerializedName, including the nested type and the role list.
 */
package com.beltetro.features.forgot_password.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Only updatedBy, createdBy and legacyId are nullable. Gson can build objects without Kotlin's
 * null checks, so a missing non-null field may still hold null.
 */
data class CreatedByDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("username")
    val username: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("middleName")
    val middleName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("mobileNumber")
    val mobileNumber: String,
    @SerializedName("type")
    val type: TypeDto,
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("roles")
    val roles: List<RoleDto>,
    @SerializedName("lastLogin")
    val lastLogin: String,
    @SerializedName("pw")
    val pw: Boolean,
    @SerializedName("updated_by")
    val updatedBy: String?,
    @SerializedName("created_by")
    val createdBy: String?,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("legacy_id")
    val legacyId: String?,
    @SerializedName("is_migrated")
    val isMigrated: Int
)
