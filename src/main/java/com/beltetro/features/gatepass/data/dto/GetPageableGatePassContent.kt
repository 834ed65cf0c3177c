/*
 * Holds one gate pass record from a paged listing, read from JSON by Gson, with each property
 * bound to its snake_case key through @SerializedName. Nested values come in as their own holders:
 * a list of items, a property object and a user object. Dates and timestamps stay as raw strings,
 * and nothing here parses or checks them.
 */
package com.beltetro.features.gatepass.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and Gson keeps
 * these defaults for keys missing from the JSON. A key sent explicitly as null still sets null, so
 * callers must null-check each field.
 */
data class GetPageableGatePassContent(
    @SerializedName("approval_status")
    val approvalStatus: String? = "",
    @SerializedName("approver")
    val approver: String? = "",
    @SerializedName("building")
    val building: String? = "",
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("date_from")
    val dateFrom: String? = "",
    @SerializedName("date_to")
    val dateTo: String? = "",
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("gate_pass_item")
    val gatePassItem: List<GetPageableGatepassGatePassItem>? = listOf(),
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("notes")
    val notes: String? = "",
    @SerializedName("property")
    val property: GetPageableGatepassProperty? = GetPageableGatepassProperty(),
    @SerializedName("purpose")
    val purpose: String? = "",
    @SerializedName("representative_contact")
    val representativeContact: String? = "",
    @SerializedName("representative_email")
    val representativeEmail: String? = "",
    @SerializedName("representative_name")
    val representativeName: String? = "",
    @SerializedName("request_id")
    val requestId: String? = "",
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("unit")
    val unit: String? = "",
    @SerializedName("updated_at")
    val updatedAt: String? = "",
    @SerializedName("user")
    val user: GetPageableGatepassUser? = GetPageableGatepassUser()
)
