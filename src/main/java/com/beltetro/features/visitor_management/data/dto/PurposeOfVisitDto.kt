/*
 * Gson mapping of one purpose-of-visit lookup entry. The nullable fields mark the values callers
 * must null-check, and Gson does not enforce the non-null Kotlin types on the others.
 */
package com.beltetro.features.visitor_management.data.dto

import com.google.gson.annotations.SerializedName

data class PurposeOfVisitDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("created_by")
    val createdBy: String,
    @SerializedName("updated_by")
    val updatedBy: String?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("status")
    val status: Int
)
