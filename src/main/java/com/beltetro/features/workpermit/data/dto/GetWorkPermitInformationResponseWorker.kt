/*
 * Holds one worker record that Gson reads from JSON; SerializedName maps snake_case keys onto
 * camelCase properties.
 */
package com.beltetro.features.workpermit.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key absent from the JSON leaves that field
 * null.
 */
data class GetWorkPermitInformationResponseWorker(
    @SerializedName("created_at")
    val createdAt: String?=null,
    val email: String?=null,
    @SerializedName("employee_id")
    val employeeId: String?=null,
    @SerializedName("first_name")
    val firstName: String?=null,
    val id: Int?=null,
    @SerializedName("image_url")
    val imageUrl: String?=null,
    @SerializedName("last_name")
    val lastName: String?=null,
    @SerializedName("middle_name")
    val middleName: String?=null,
    val mobile: String?=null,
    val status: Int?=null
)
