/*
 * Gson-deserialized shape of one worker in a work-permit response; @SerializedName maps snake_case
 * JSON keys, and unannotated properties bind to keys of the same name.
 */
package com.beltetro.features.workpermit.data.dto

import com.google.gson.annotations.SerializedName

data class WorkPermitResponseWorker (
    @SerializedName("created_at")
    val createdAt: String,
    val email: String,
    @SerializedName("first_name")
    val firstName: String,
    val id: Int,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("last_name")
    val lastName: String,
    @SerializedName("middle_name")
    val middleName: String,
    val mobile: String,
    val status: Int,
    @SerializedName("updated_at")
    val updatedAt: Any
)
